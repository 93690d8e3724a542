/*
 * A presenter that forwards user, login, messaging-key, friend, social-link, profile, push,
 * DRM-device and package requests to one CNUserModel, adding the stored context and, in most
 * calls, a fixed true flag. Each request comes in two overloads, one with and one without a
 * caller-chosen request id, except for a few that only take the id. The login calls also pass a
 * client-type string that getPocType builds from the installed app's version name. The model is
 * created in the constructor and released in exit(), so requests are only valid between those two
 * points.
 */
package net.cj.cjhv.gs.tving.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.cj.cjhv.gs.tving.apimodel.CNUserModel;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;

public class CNUserPresenter extends CNPresenter  
{
	/**
	 * Fixed prefix of the client-type string; getPocType appends the app's version name to it.
	 */
	private static final String POC_TYPE = "APP_M_TVING_";
	/**
	 * Owned by this presenter: created in each constructor and set to null in exit(). Any request
	 * method called after exit() dereferences null.
	 */
	private CNUserModel	m_mdlUser	= null;
	
	/**
	 * The model is given this presenter itself; no result processor is passed to the superclass
	 * here.
	 */
	public CNUserPresenter(Context context) 
	{
		super(context);
		m_mdlUser = new CNUserModel(this);
	}
	
	/**
	 * Same as the single-argument constructor, but also hands the processor to the superclass.
	 */
	public CNUserPresenter(Context context, IProcessable<String> processor) 
	{
		super(context, processor);
		m_mdlUser = new CNUserModel(this);
	}
	
	/**
	 * Shuts the model down and drops it before the superclass exit, so the model is released while
	 * the presenter's own state is still in place.
	 */
	@Override
	public void exit() 
	{
		m_mdlUser.exit();
		m_mdlUser = null;
		super.exit();
	}

	/**
	 * Both password-login overloads and the token login below are the only calls that add the
	 * client-type string from getPocType, which reads the package info on every call.
	 */
	public void requestLogin(String strID, String strPW, int nLoginType)									  { m_mdlUser.requestLogin(m_context, true, strID, strPW, nLoginType, getPocType());					}
	public void requestLogin(int nReqId, String strID, String strPW, int nLoginType)						  { m_mdlUser.requestLogin(nReqId, m_context, true, strID, strPW, nLoginType, getPocType());			}
	public void requestLoginWithToken(int nReqId, String strToken)											  { m_mdlUser.requestLoginWithToken(nReqId, m_context, true, strToken, getPocType()); 					}
	/**
	 * The only method that returns a value straight away: it gets the login URL from the model,
	 * and neither the context nor the flag is passed.
	 */
	public String requestOAuthLoginUrl(String strTarget, String strScheme)									  { return m_mdlUser.requestOAuthLoginUrl(strTarget, strScheme); 		}
	/**
	 * Unlike the other login calls, this one passes no flag and no client-type string.
	 */
	public void requestLoginAsCJSsoq(int nReqId, String strCJSsoq)											  { m_mdlUser.requestLoginAsCJSsoq(nReqId, m_context, strCJSsoq); 										}
	public void requestTvingTalkPlusGetKey(String strUserID, String strLoginType)							  { m_mdlUser.requestTvingTalkPlusGetKey(m_context, true, strUserID, strLoginType); 					}
	public void requestTvingTalkPlusGetKey(int nReqId, String strUserID, String strLoginType) 				  { m_mdlUser.requestTvingTalkPlusGetKey(m_context, true, nReqId, strUserID, strLoginType); 			}
	public void requestTvingTalkPlusGetKeyWithPhone(String strPhoneNumber)									  { m_mdlUser.requestTvingTalkPlusGetKeyWithPhone(m_context, true, strPhoneNumber); 					}
	public void requestTvingTalkPlusGetKeyWithPhone(int nReqId, String strPhoneNumber)						  { m_mdlUser.requestTvingTalkPlusGetKeyWithPhone(m_context, true, nReqId, strPhoneNumber); 			}
	public void requestTvingTalkPlusPutKey(String strUserNo, String strTvingTalkPlusKey, String strClientBin) { m_mdlUser.requestTvingTalkPlusPutKey(m_context, true, strUserNo, strTvingTalkPlusKey, strClientBin); 					} 
	public void requestTvingTalkPlusPutKey(int nReqId, String strUserNo, String strTvingTalkPlusKey, String strClientBin)  { m_mdlUser.requestTvingTalkPlusPutKey(m_context, true, nReqId, strUserNo, strTvingTalkPlusKey, strClientBin); } 		   
	public void requestSearchTvingFriend(String strUserId)									  				  { m_mdlUser.requestSearchTvingFriend(m_context, true, strUserId);											}
	public void requestSearchTvingFriend(int nReqId, String strUserId)									      { m_mdlUser.requestSearchTvingFriend(m_context, true, nReqId, strUserId);									} 
	public void requestFindFacebookForMVoIP(String strAccessToken)											  { m_mdlUser.requestFindFacebookForMVoIP(m_context, true, strAccessToken);									}
	public void requestFindFacebookForMVoIP(int nReqId, String strAccessToken)								  { m_mdlUser.requestFindFacebookForMVoIP(nReqId, m_context, true, strAccessToken);							}
	public void requestInviteFriendWithFacebook(String strFacebookUserNo)									  { m_mdlUser.requestInviteFriendWithFacebook(m_context, true, strFacebookUserNo);							}
	public void requestInviteFriendWithFacebook(int nReqId, String strFacebookUserNo)						  { m_mdlUser.requestInviteFriendWithFacebook(nReqId, m_context, true, strFacebookUserNo);					}
	public void requestInquiryUserInfo(String strCustNo)													  { m_mdlUser.requestInquiryUserInfo(m_context, true, strCustNo);											}
	public void requestInquiryUserInfo(int nReqId, String strCustNo)										  { m_mdlUser.requestInquiryUserInfo(nReqId, m_context, true, strCustNo);									}
	public void requestUpdateProfileImage(String strImgFilePath)											  { m_mdlUser.requestUpdateProfileImage(m_context, true, strImgFilePath);									}
	public void requestUpdateProfileImage(int nReqId, String strImgFilePath)								  { m_mdlUser.requestUpdateProfileImage(nReqId, m_context, true, strImgFilePath);							}
	/**
	 * The Y/N-style flags and the old token are passed through unchanged, so any conversion
	 * happens in the model.
	 */
	public void requestUpdatePushInfo(String strPnsToken, String strReceiveYN, String strReceiveEventYN, String strReceiveLiveYN, String strReceiveVODYN, String strOldToken)
	{
		m_mdlUser.requestUpdatePushInfo(m_context, true, strPnsToken, strReceiveYN, strReceiveEventYN, strReceiveLiveYN, strReceiveVODYN, strOldToken);
	}
	public void requestUpdatePushInfo(int nReqId, String strPnsToken, String strReceiveYN, String strReceiveEventYN, String strReceiveLiveYN, String strReceiveVODYN, String strOldToken)
	{
		m_mdlUser.requestUpdatePushInfo(nReqId, m_context, true, strPnsToken, strReceiveYN, strReceiveEventYN, strReceiveLiveYN, strReceiveVODYN, strOldToken);
	}

	public void requestCheckSNSLink()														   				    { m_mdlUser.requestCheckSNSLink(m_context, true); 			  					}
	public void requestCheckSNSLink(int nReqId)														   			    { m_mdlUser.requestCheckSNSLink(nReqId, m_context, true); 					}

	/**
	 * Only an id-taking overload exists for this call, as for the watch-delete, DRM and package
	 * requests below.
	 */
	public void requestDisconnectSNSLinkOld(int nReqid, int nSNSType, String strAccessToken)			{ m_mdlUser.requestDisconnectSNSLinkOld(nReqid, m_context, true, nSNSType, strAccessToken); 	}

	public void requestWatchVodDelete(int nReqId, String masterSeq){m_mdlUser.requestWatchVodDelete(nReqId, m_context, true, masterSeq);};

	/**
	 * The DRM and package requests pass only the id and the context, without the true flag.
	 */
	public void requestDRMDevices(int nReqId) { m_mdlUser.requestDRMDevices(nReqId, m_context); }
	public void requestDRMDevicesCount(int nReqId, String strUUID){	m_mdlUser.requestDRMDevicesCount(nReqId, m_context, strUUID); }
	
	/**
	 * Builds the client-type string by appending the installed version name to POC_TYPE: with a
	 * versionName of V the result is APP_M_TVING_V.
	 */
	private String getPocType()
	{
		String m_strPocType = POC_TYPE;
		
		// Stays empty if the package lookup fails, so the result is then the bare prefix. A null
		// versionName becomes the text null through string concatenation.
		String ver = "";
		try 
		{
			PackageInfo packgeInfo = m_context.getPackageManager().getPackageInfo(m_context.getPackageName(), 0);
			ver = packgeInfo.versionName;
		} 
		catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }
		
		m_strPocType = m_strPocType + ver;

		return m_strPocType;
	}

	public void requestUsableMyPackages(int nReqId)
	{
		m_mdlUser.requestUsableMyPackages(nReqId, m_context);
	}

	/**
	 * The package code and the paging values go to the model unchanged; no range check happens
	 * here.
	 */
	public void requestIncludedVodsInPackage(int nReqId, long lProductPackageCode, int nPage, int nPageSize)
	{
		m_mdlUser.requestIncludedVodsInPackage(nReqId, m_context, lProductPackageCode, nPage, nPageSize);
	}	
}
