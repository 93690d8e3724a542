/*
 * Supplies a plain web screen on top of CNBaseWebActvitiy whose URL handler declines every URI by
 * returning false and whose redirect target is its own class name. It also serves as a
 * Parcelable.Creator that builds CNContactData from a Parcel and allocates CNContactData arrays.
 */
package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import net.cj.cjhv.gs.tving.common.data.CNContactData;

public class CNWebViewNormalActivity extends CNBaseWebActvitiy implements Parcelable.Creator
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * Created once per instance and returned by createUrlHandler.
	 */
	private UrlHandler urlHandler = new UrlHandler()
    {
        @Override
        public boolean handleUri(Uri uri)
        {
            return false;
        }
    };

    @Override
    UrlHandler createUrlHandler()
    {
        return urlHandler;
    }

    @Override
    String getRedirectTarget()
    {
        return CNWebViewNormalActivity.class.getName();
    }

    @Override
    public Object createFromParcel(Parcel in)
    {
        return readContactData(in);
    }

    public CNContactData readContactData(Parcel in)
    {
        return new CNContactData(in);
    }

    public CNContactData[] newContactDataArray(int size)
    {
        return new CNContactData[size];
    }

	@Override
	public Object[] newArray(int size) {
		return newContactDataArray(size);
	}
}
