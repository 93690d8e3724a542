/*
 * Adds two app actions to a web gift page, which asks for them through "tvingapp" links with a
 * "do" query value. The listener returned by getDespatchWebUrlListener handles these links.
 * "phonebook" opens the contact picker, and the picked contacts come back in onActivityResult and
 * go to the page's initForm as JSON. "snsconnection" saves the page's "url" value and opens a
 * Facebook link screen; on success onActivityResult loads the saved URL. The class is also a
 * Parcelable.Creator that rebuilds CNContactData from a parcel.
 */
package net.cj.cjhv.gs.tving.view.commonview.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNContactData;
import net.cj.cjhv.gs.tving.view.commonview.contacts.CNContactsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNWebViewGiftActivity extends CNBaseWebActvitiy implements Parcelable.Creator<CNContactData>{
    public static final int ACTIVITY_ID = 2018;
    static final private int INTENT_REQUEST_CODE_PHONEBOOK = 90;
    static final private int INTENT_REQUEST_CODE_FACEBOOKCONNECTION = 91;
    
    static final private String QUERY_VALUE_PHONEBOOK = "phonebook";
    static final private String QUERY_VALUE_SNSCONNECTION = "snsconnection";
    
    /**
     * Set from the link's "url" parameter before the Facebook screen opens, and loaded only if
     * that screen returns RESULT_OK.
     */
    private String m_strSNSRefreshMethod;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);              
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode ==  INTENT_REQUEST_CODE_PHONEBOOK) {
            
            if(resultCode == RESULT_OK) {
                if(data != null) {
                    ArrayList<CNContactData> objContactData =  data.getParcelableArrayListExtra(CNContactsActivity.INTENT_KEY_CONTACT_LIST);
                    // A cancelled pick, missing data or an empty list sends nothing to the page.
                    if(objContactData != null && objContactData.size() > 0) {
                        
                        JSONArray arrJsonObj = new JSONArray();
                        
                        for (CNContactData item : objContactData) {
                            JSONObject jsonItem = new JSONObject();
                            try {
                                jsonItem.put("picture", "");
                                jsonItem.put("receiverType", "addr");
                                // Only the first number of each contact is sent; a contact with no
                                // number gets "".
                                jsonItem.put("receiverNo", item.getPhoneNumber() != null && item.getPhoneNumber().size() > 0 ? item.getPhoneNumber().get(0) : "");
                                jsonItem.put("receiverNm", item.getName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            
                            arrJsonObj.put(jsonItem);
                        }
                        // Pass the contact list as an escaped JS string literal
                        m_WebView.loadUrl("javascript:initForm(" + JSONObject.quote(arrJsonObj.toString()) + ");");
                    }
                }
            }
        } else if(requestCode == INTENT_REQUEST_CODE_FACEBOOKCONNECTION) {
            if(resultCode == RESULT_OK && !TextUtils.isEmpty(m_strSNSRefreshMethod)) {
                m_WebView.loadUrl(m_strSNSRefreshMethod);
            }
        }
        // Called after the local handling, so the base class still sees every result, including
        // the two codes handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    IDespatchWebUrlListener getDespatchWebUrlListener() {
        return  m_despatchUrl;
    }

    
    @Override
    String getActivityName() {
        return CNWebViewGiftActivity.class.getName();
    }
    private CNBaseWebActvitiy.IDespatchWebUrlListener m_despatchUrl = new  CNBaseWebActvitiy.IDespatchWebUrlListener() {
        
        @Override
        public boolean despatchWebUrl(Uri uri) {
            boolean bResult = true;
            
            if(uri != null) {
                
                String strSheme = uri.getScheme();
                if("tvingapp".equals(strSheme)) {
                    
                    String strDOvalue = uri.getQueryParameter("do");
                    
                    if(CNWebViewGiftActivity.QUERY_VALUE_PHONEBOOK.equals(strDOvalue)) {
                        Intent moveIntent = new Intent(CNWebViewGiftActivity.this, CNContactsActivity.class);
                        startActivityForResult(moveIntent, CNWebViewGiftActivity.INTENT_REQUEST_CODE_PHONEBOOK);
                    } else if(CNWebViewGiftActivity.QUERY_VALUE_SNSCONNECTION.equals(strDOvalue)) {
                        
                        // A missing "url" parameter leaves this null, and onActivityResult then
                        // skips the reload.
                        m_strSNSRefreshMethod = uri.getQueryParameter("url");
                        
                        Intent intent = new Intent(CNWebViewGiftActivity.this, CNWebViewActivity.class);
                        intent.putExtra("setURL", CNAPI.setLinkSNS("facebook"));
                        intent.putExtra("setPage", "SNS_Link_URL");
                        intent.putExtra("setTitle", "facebook 연동 설정");
                        startActivityForResult(intent, CNWebViewGiftActivity.INTENT_REQUEST_CODE_FACEBOOKCONNECTION);
                        
                    } else {
                        bResult = false;
                    }
                } else {
                    bResult = false;
                }
            } else {
                bResult = false;
            }
            
            return bResult;
        }
    };

    @Override
    public CNContactData createFromParcel(Parcel source) {
        
        // Rebuilding the contact is left to the CNContactData constructor that takes a Parcel.
        return new CNContactData(source);
    }

    @Override
    public CNContactData[] newArray(int size) {
        return new CNContactData[size];
    }
}
