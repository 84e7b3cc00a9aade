/*
 * Lets the user pick a start date for a nine-day novena, stores the nine following dates in
 * DataBaseDate and opens a Day screen for each day. onCreate creates the database in the static db
 * that Day also reads, binds the nine day buttons and the date label, then labels them from rows 1
 * to 9. Picking a date inserts nine rows on first use or otherwise overwrites rows 1 to 9, and
 * then refreshes the start label from row 1.
 */
package com.elrimex.saint_michel;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elrimex.saint_michel.database.DataBaseDate;
import com.elrimex.saint_michel.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Novena extends Neuvaine implements View.OnClickListener {
	TextView button1, button2, button3, button4,  button5, button6, button7,
			 button8,  button9;
	TextView[] buttons;
	private TextView tvDate;
	int DIALOG_DATE = 1;
	public static DataBaseDate db;
	int mYear;
	Date date;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_novena);
		Utils.amplitudeEvent("Act_Novena");
		db = new DataBaseDate(this);
		
		initButton();
		
		tvDate = findViewById(R.id.tvDate);
		tvDate.setOnClickListener(this);

		setTextActivity(1);
		
		for (int i = 0; i < buttons.length; i++) {
			// The cast needs the nine views in the layout to be Buttons. Button i shows the date
			// stored in row i+1.
			setTextBtn((Button) buttons[i], i + 1);
		}
	}

	protected Dialog onCreateDialog(int id) {
		// The picker opens on today's date. With showDialog the activity keeps the dialog it
		// created, so this branch runs only on the first request.
		if (id == DIALOG_DATE) {
			Calendar now = Calendar.getInstance();
			return new DatePickerDialog(this, myCallBack,
					now.get(Calendar.YEAR), now.get(Calendar.MONTH),
					now.get(Calendar.DAY_OF_MONTH));
		}
		return super.onCreateDialog(id);
	}

	DatePickerDialog.OnDateSetListener myCallBack = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Date(int,int,int) counts years from 1900, so picking 2024 stores 124. DatePicker's
			// months start at 0, as Date expects, so the month passes through unchanged.
			mYear = year - 1900;
			// When isEmpty() is true, the nine dates are added with writeToDB. Otherwise rows 1 to
			// 9 are overwritten.
			if (db.isEmpty()) {
				writeToDb(mYear, monthOfYear, dayOfMonth);
				setTextActivity(1);
			} else {
				rewriteDb(mYear, monthOfYear, dayOfMonth);
				setTextActivity(1);
			}
		}
	};

	public void writeToDb(int year, int month, int day) {
		for (int i = 0; i < buttons.length; i++) {
			// Date rolls an out-of-range day over into the next month. A start of 28 February 2023
			// gives day 30 of February for i = 2, which becomes 2 March 2023.
			date = new Date(year , month, day + i);
			db.writeToDB(dateConverter(date.getTime()));
			 date = null;
		}
	}

	public void rewriteDb(int year, int month, int day) {
		for (int i = 1; i <= buttons.length; i++) {
			// Row i gets the start date plus i - 1 days, matching writeToDb's offsets for rows 1
			// to 9. The row number is passed as a one-element string array.
			date = new Date(year, month, day + i - 1);
			 db.rewriteDb(new String[] { i + "" },
            dateConverter(date.getTime()));
			 date = null;
		}
	}

	private String dateConverter(Long milliseconds) {
		Date dateFrmOut = new Date(milliseconds);
		// Formats in the device's default time zone as zero-padded day/month/year, so 2 March 2023
		// becomes 02/03/2023.
		SimpleDateFormat dfo = new SimpleDateFormat("dd/MM/yyyy");
		return dfo.format(dateFrmOut);
	}

	private void setTextActivity(int ID) {
		// Leaves the label unchanged while row ID has no date, as happens before the first pick.
		if (db.getDateById(ID) != null)
			tvDate.setText(getResources().getText(R.string.start) + " " + db.getDateById(ID));
	}

	private void setTextBtn(Button button, int ID) {
		if (db.getDateById(ID) != null)
			button.setText("day " + ID + " " + db.getDateById(ID));
	}

	private void initButton() {
		buttons = new TextView[] { button1, button2, button3, button4, button5,
				button6, button7, button8, button9 };
		// Each of the nine slots is filled from the layout in day order, so index i holds the
		// button for day i+1.
		buttons[0] = findViewById(R.id.button1);
		buttons[1] = findViewById(R.id.button2);
		buttons[2] = findViewById(R.id.button3);
		buttons[3] = findViewById(R.id.button4);
		buttons[4] = findViewById(R.id.button5);
		buttons[5] = findViewById(R.id.button6);
		buttons[6] = findViewById(R.id.button7);
		buttons[7] = findViewById(R.id.button8);
		buttons[8] = findViewById(R.id.button9);

		 buttons[0].setOnClickListener(this);
		 buttons[1].setOnClickListener(this);
		 buttons[2].setOnClickListener(this);
		 buttons[3].setOnClickListener(this);
		 buttons[4].setOnClickListener(this);
		 buttons[5].setOnClickListener(this);
		 buttons[6].setOnClickListener(this);
		 buttons[7].setOnClickListener(this);
		 buttons[8].setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		int id;
		// Each day button opens Day with its own number, 1 to 9, as the ID extra and logs
		// click_button_day_ followed by that number. The date label opens the date picker instead.
		switch (v.getId()) {
		
		case R.id.button1:
			id = 1;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button2:
			id = 2;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button3:
			id = 3;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button4:
			id = 4;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button5:
			id = 5;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button6:
			id = 6;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button7:
			id = 7;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button8:
			id = 8;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.button9:
			id = 9;
			i = new Intent(Novena.this, Day.class);
			i.putExtra("ID", id);
			Utils.amplitudeEvent("click_button_day_"+id);
			startActivity(i);
			break;
		case R.id.tvDate:
			showDialog(DIALOG_DATE);
			Utils.amplitudeEvent("click_button_set_date");
			break;
		}
	}
}
