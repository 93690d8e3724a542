/*
 * Lets the user pick phone contacts and returns the checked ones to the calling activity.
 * initResources wires the buttons and starts PhonebookTask. That task fills m_arrContactData on a
 * background thread through makePhoneBookList, then binds a PhoneBookAdapter on the UI thread. Row
 * taps flip the row's checkbox, and the checkbox listener writes the new state into the list entry
 * at the position stored in its tag. The complete button collects the checked entries into a
 * parcelable list extra. The class also serves as a Parcelable.Creator for CNContactData, building
 * each item from a Parcel.
 */
package net.cj.cjhv.gs.tving.view.commonview.contacts;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNContactData;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.view.CNActivity;

public class CNContactsActivity extends CNActivity implements Parcelable.Creator<CNContactData>{

	//PUBLIC MEMBER 
	public static String INTENT_KEY_CONTACT_LIST ="conatacts";

	//PRIVATE MEMBER
	private PhoneBookAdapter m_adapter = null;
	/**
	 * Shared by the loader, the adapter and both listeners; list positions are row positions. Only
	 * contacts with at least one number accepted by isValidPhoneNumber are added.
	 */
	private ArrayList<CNContactData> m_arrContactData = null;

	//PRIVATE View
	private ListView m_listView = null;
	private ProgressBar m_progress = null;

	/**
	 * Toggling the checkbox fires m_checkingListener, so a row tap and a direct checkbox tap both
	 * update the model.
	 */
	AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CheckBox box = (CheckBox) view.findViewById(R.id.check_box);
			box.setChecked(!box.isChecked());
		}
	};
	
	CompoundButton.OnCheckedChangeListener m_checkingListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			CNTrace.Error("------------?m_checkingListener : isChecked : " + isChecked);
			// The tag is the row position set in getView; views without an Integer tag are
			// ignored.
			Object objTag = buttonView.getTag();
			if(objTag != null && objTag instanceof Integer){
				int nTag = (int) objTag;
				CNContactData item = m_arrContactData.get(nTag);
				item.setIsChecked(isChecked);
				//선택된래면 
				if(item.getPhoneNumber() != null && isChecked){
					for (String strPhoneNum : item.getPhoneNumber()) {
						CNTrace.Error("-------> phone Num : " + strPhoneNum);
					}
				}
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initResources();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.layout_contacts_list_activity;
	}

	@Override
	public void onUpdateView(String strmessage) {

	}

	@Override
	protected void initResources() {
		//findViewById
		m_listView = (ListView)findViewById(R.id.list_contacts);
		m_progress = (ProgressBar) findViewById(R.id.progress);
		//setOnclikcListener
		findViewById(R.id.btn_complete).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		m_listView.setOnItemClickListener(m_itemClickListener);
		m_arrContactData = new ArrayList<CNContactData>();
		// The list stays empty and the adapter unset until onPostExecute runs.
		new PhonebookTask().execute();
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initActivity() {

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_complete:

			Intent intent = new Intent();
			// RESULT_OK is set only when at least one entry is checked; for example, 5 loaded
			// contacts with 2 checked return a list of 2, and 0 checked returns RESULT_CANCELED
			// with no extra.
			if (m_arrContactData != null && m_arrContactData.size() > 0) {

				ArrayList<CNContactData> arrSelecetedList = new ArrayList<CNContactData>();

				for (CNContactData item : m_arrContactData) {
					if (item.isChecked()) {
						arrSelecetedList.add(item);
					}
				}

				if (arrSelecetedList.size() > 0) {
					intent.putParcelableArrayListExtra(INTENT_KEY_CONTACT_LIST,arrSelecetedList);
					setResult(RESULT_OK, intent);
				} else {
					setResult(RESULT_CANCELED);
				}
			} else {
				setResult(RESULT_CANCELED);
			}

			finish();
			break;

		default:
			break;
		}
		// Runs for every click, after finish() has been requested for back and complete.
		super.onClick(v);

	}

	class PhoneBookAdapter extends BaseAdapter {
		LayoutInflater m_layoutIf = null;

		public PhoneBookAdapter() {
			m_layoutIf = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return m_arrContactData != null ? m_arrContactData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Rows read m_arrContactData directly, so no item or id is exposed through the
			// adapter.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null){
				convertView = m_layoutIf.inflate(R.layout.layout_contact_item,parent, false);
				convertView.setTag(R.id.tv_friend_namae, findViewById(R.id.tv_friend_namae));
				convertView.setTag(R.id.check_box,findViewById(R.id.check_box));
				
			}

			CNContactData itemData = m_arrContactData.get(position);

			TextView tvName = (TextView) convertView.findViewById(R.id.tv_friend_namae);
			tvName.setText(itemData.getName());

			CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
			// The tag and listener are set before setChecked, so a change fired while rebinding a
			// recycled row writes this item's own state back to this item's index.
			checkBox.setTag(position);
			checkBox.setOnCheckedChangeListener(m_checkingListener);
			checkBox.setChecked(itemData.isChecked());
			

			return convertView;
		}
	}

	private class PhonebookTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected void onPreExecute() {
			// The list stays hidden and the spinner shown until loading finishes.
			m_listView.setVisibility(View.INVISIBLE);
			m_progress.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(Void... params) {
			// The contacts are delivered through m_arrContactData, not through the returned value.
			makePhoneBookList();
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			m_listView.setVisibility(View.VISIBLE);

			m_adapter = new PhoneBookAdapter();
			m_listView.setAdapter(m_adapter);
			m_adapter.notifyDataSetChanged();
			
			// When no contact qualifies, the empty view replaces the list.
			if(m_arrContactData == null || m_arrContactData.size() == 0){
				CNUtilView.show(findViewById(R.id.ll_emptyview));
				CNUtilView.gone(m_listView);
			}
			
			m_progress.setVisibility(View.GONE);
			super.onPostExecute(result);
		}
	}

	/**
	 * Walks all contacts sorted by display name. For each one flagged with a phone number, it
	 * queries that contact's phone rows and keeps the numbers that pass isValidPhoneNumber.
	 * Contacts left with no kept number are skipped. An exception is printed and ends the walk, so
	 * the contacts added before it stay in the list. The method appends to m_arrContactData and is
	 * called from the background task.
	 */
	public void makePhoneBookList() {

		Uri people = Contacts.CONTENT_URI;

		String[] projection = new String[] { Contacts._ID, Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER };

		String[] selectionArgs = null;
		String sortOrder = Contacts.DISPLAY_NAME;

		Cursor cursor = getContentResolver().query(people, projection, null, selectionArgs, sortOrder);

		try {
			int end = cursor.getCount();				//연락처 전체 호출		
			int count = 0;			
			// An empty cursor fails moveToFirst, so nothing is added.
			if (cursor.moveToFirst()) {
				int idIndex = cursor.getColumnIndex(Contacts._ID);
				do {
					CNContactData item = new CNContactData();
					ArrayList<String> arrPhones = new ArrayList<String>(); 
					int id = cursor.getInt(idIndex);
					// Index 2 is HAS_PHONE_NUMBER and index 1 is DISPLAY_NAME, by the order of the
					// projection array.
					String phoneChk = cursor.getString(2);;					// 연락처중 전화번호가 있는 친구들만 호출		

					//전화번호 경우
					if(phoneChk.equals("1")){
						// The selection is built by appending the integer contact id, so no
						// selection arguments are needed.
						Cursor phones = getContentResolver().query( CommonDataKinds.Phone.CONTENT_URI,null, CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null );
						try {
							while( phones.moveToNext() ){
								String strPhoneNum = phones.getString( phones.getColumnIndex( CommonDataKinds.Phone.NUMBER ) );
								
								if(isValidPhoneNumber(strPhoneNum)){
									arrPhones.add(strPhoneNum);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// Each per-contact phone cursor is closed before the next contact is
							// read.
							phones.close();
						}
					}
					if(arrPhones != null && arrPhones.size() >0){
						item.setPhoneNumber(arrPhones);
						item.setName(cursor.getString(1));
						item.setUserId(id);
						m_arrContactData.add(item);
					}
					count++;
				} while (cursor.moveToNext() || count > end);		

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()){
				cursor.close();
			}
		}
	}

	
	/**
	 * Accepts an optional listed prefix, then any run of dashes, closing parentheses or spaces,
	 * then 3 or 4 digits, more separators, and 4 digits, with outer whitespace allowed. For
	 * example, "010-1234-5678" matches as 010, 1234, 5678, and "1234 5678" matches with no prefix.
	 * "02-123-4567" fails because only two digits come before the first dash. The pattern is
	 * compiled on every call.
	 */
	public static boolean isValidPhoneNumber(String phoneNumber){
		boolean returnValue = false;
		String regex = "^\\s*(010|011|016|017|018|019|070)?(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$";
		Pattern p= Pattern.compile(regex);
		Matcher m = p.matcher(phoneNumber);
		if(m.matches()) returnValue = true;
		return returnValue;
	}

	@Override
	public CNContactData createFromParcel(Parcel source) {
		// Delegates to CNContactData's Parcel constructor.
		return new CNContactData(source);
	}

	@Override
	public CNContactData[] newArray(int size) {
		return new CNContactData[size];
	}
}
