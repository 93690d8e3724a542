/*
 * Parcelable contact entry holding a user id, a name, a list of phone numbers and a selection
 * flag, so that contacts can be passed between Android components through a Parcel.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CNContactData implements Parcelable {
	private ArrayList<String> m_arrPhoneNum = new ArrayList<String>();
	private String m_strName = "";
	private int m_nUserId = -1;
	private boolean m_isSelected = false;

	public CNContactData() {
	}

	public CNContactData(Parcel pc) {
		readFromParcel(pc);
	}

	public static final Parcelable.Creator<CNContactData> CREATOR = new Parcelable.Creator<CNContactData>() {
		public CNContactData createFromParcel(Parcel pc) {
			return new CNContactData(pc);
		}

		public CNContactData[] newArray(int size) {
			return new CNContactData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getName() { return m_strName; }
	/**
	 * Returns the live list, so a caller's edits change this contact.
	 */
	public ArrayList<String> getPhoneNumber() { return m_arrPhoneNum; }
	public int getUserId() { return m_nUserId; }
	public boolean isChecked() { return m_isSelected; }
	public void setIsChecked(boolean isChecked) { m_isSelected = isChecked; }
	public void setName(String name) { m_strName = name; }
	public void setPhoneNumber(ArrayList<String> phoneNum) { m_arrPhoneNum = phoneNum; }
	public void setUserId(int userId) { m_nUserId = userId; }

	/**
	 * Field order must match readFromParcel: int, then string, then string list. The selection
	 * flag is not written, so unparceled copies start unchecked.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(m_nUserId);
		dest.writeString(m_strName);
		dest.writeStringList(m_arrPhoneNum);
	}

	private void readFromParcel(Parcel pc) {
		m_nUserId = pc.readInt();
		m_strName = pc.readString();
		// Field initializers run before the Parcel constructor body, so this fills a fresh empty
		// list.
		pc.readStringList(m_arrPhoneNum);
	}
}
