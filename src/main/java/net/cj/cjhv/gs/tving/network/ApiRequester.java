package net.cj.cjhv.gs.tving.network;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.CNModel;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.presenter.CNOperatorPresenter;
import net.cj.cjhv.gs.tving.view.pickclip.cache.PickClipTagCache;

/**
 * The older screens' list requests: the settings screens' lists sent through the operator API,
 * the pick clip screens' lists as GETs on the API host; the answer (the response's JSON) reaches
 * the callback with its request id.
 */
public class ApiRequester {
	private final CNOperatorPresenter m_operatorPresenter;
	private final PickModel m_pickModel;
	private final Context m_context;

	public ApiRequester(Context context, final ResultCallback<String> callback) {
		m_context = context;
		m_operatorPresenter = new CNOperatorPresenter(context, (nReqId, strJson) -> callback.onResult(nReqId, strJson));
		m_pickModel = new PickModel();
	}

	/** Requests whose answers no one reads (a tag registered on the way out). */
	public ApiRequester(Context context) {
		m_context = context;
		m_operatorPresenter = new CNOperatorPresenter(context, (nReqId, strJson) -> { });
		m_pickModel = new PickModel();
	}

	/** A page of the service's FAQ list. */
	public void request(String strPocCode, int nPageNo) {
		m_operatorPresenter.requestFAQList(strPocCode, nPageNo);
	}

	/** A page of the service's event list, nPageSize events long. */
	public void requestEventList(String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestEventList(strPocCode, nPageNo, nPageSize);
	}

	/** A page of the service's notice list, nPageSize notices long. */
	public void requestList(String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestNoticeList(strPocCode, nPageNo, nPageSize);
	}

	/** The intro's server info: which host (service, QC, dev) this app version uses. */
	public void requestServerInfo(int nReqId) {
		m_pickModel.request(nReqId, "serverInfo", "appVersion", CNAPI.getAppVersion(m_context));
	}

	/** The intro's TTV status: whether the app opens the TTV page instead of its screens. */
	public void requestTtvStatus(int nReqId) {
		m_pickModel.request(nReqId, "ttvStatus", "appVersion", CNAPI.getAppVersion(m_context));
	}

	/** The home's sections (exposures) of the given kind. */
	public void requestHomeExposureInfo(int nReqId, String exposeType) {
		m_pickModel.request(nReqId, "homeExposure", "exposeType", exposeType);
	}

	/** The boot info of this app and device: current version, update type and block state. */
	public void requestBootInfo(int nReqId, String strAppId, String strDeviceId, String strDeviceName, String strZoneCode, String strPocCode, double dLatitude, double dLongitude, int nVersion, String strAppVersion) {
		m_operatorPresenter.requestBootInfo(nReqId, strAppId, strDeviceId, strDeviceName, strZoneCode, strPocCode, dLatitude, dLongitude, nVersion, strAppVersion);
	}

	/** A page of the service's notice list, told with the request id. */
	public void requestNoticeList(int nReqId, String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestNoticeList(nReqId, strPocCode, nPageNo, nPageSize);
	}

	/** A page of the service's event list, told with the request id. */
	public void requestEventList(int nReqId, String strPocCode, int nPageNo, int nPageSize) {
		m_operatorPresenter.requestEventList(nReqId, strPocCode, nPageNo, nPageSize);
	}

	/** A page of the pick brands (channels), narrowed to one brand when brandId is set. */
	public void requestPickBrand(int nReqId, int nPageNo, int nPageSize, String brandId) {
		m_pickModel.request(nReqId, "pickBrands", "pageNo", nPageNo, "pageSize", nPageSize, "brandId", brandId);
	}

	/** A page of a brand's picked programs, of the genres listed (genreCodes, comma separated) when set. */
	public void requestPickPrograms(int nReqId, int nPageNo, int nPageSize, String brandId, String genreCodes) {
		m_pickModel.request(nReqId, "pickPrograms", "pageNo", nPageNo, "pageSize", nPageSize, "brandId", brandId, "genreCodes", genreCodes);
	}

	/** A page of a brand's picked clips in the given order, of the genres listed when set. */
	public void requestPickClips(int nReqId, int nPageNo, int nPageSize, String order, String brandId, String genreCodes) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "order", order, "brandId", brandId, "genreCodes", genreCodes);
	}

	/** A page of the most viewed clips (the top 100). */
	public void requestClipPage(int nReqId, int nPageNo, int nPageSize) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "order", "top");
	}

	/** A page of the clips tagged with the tag, in the given order ("new", or "viewDay": most viewed today first). */
	public void requestTagClips(int nReqId, int nPageNo, int nPageSize, String order, String tag) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "order", order, "tag", tag);
	}

	/** A page of the clips of the ids listed (comma separated), as another screen or app names them. */
	public void requestOutsideClips(int nReqId, int nPageNo, int nPageSize, String clipIds) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "clipIds", clipIds);
	}

	/** A page of the clips of the ids listed, in the order of idList (comma separated ids). */
	public void requestOrderedClips(int nReqId, String idList, int nPageNo, int nPageSize, String clipIds) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "clipIds", clipIds, "clipOrder", idList);
	}

	/** A page of the clips of the ids a search found. */
	public void requestSearchClips(int nReqId, int nPageNo, int nPageSize, String clipIds) {
		m_pickModel.request(nReqId, "pickClips", "pageNo", nPageNo, "pageSize", nPageSize, "clipIds", clipIds);
	}

	/** The curation of that id: its clip groups, each with its title and clips. */
	public void requestCuratingClips(int nReqId, String pcuId) {
		m_pickModel.request(nReqId, "pickCurations", "pcuId", pcuId);
	}

	/** The signed-in user's pick tags. */
	public void requestPickTags(int nReqId) {
		m_pickModel.request(nReqId, "pickTags");
	}

	/** The pick categories of the given kind (PROGRAM: the programs' genres). */
	public void requestCategoryList(int nReqId, String flag) {
		m_pickModel.request(nReqId, "pickCategories", "flag", flag);
	}

	/** A page of the picked programs of the brands, genres and weekdays listed (comma separated; empty for all), or of one program. */
	public void requestProgramList(int nReqId, int nPageNo, int nPageSize, String brandIds, String genreCodes, String days, String programId) {
		m_pickModel.request(nReqId, "pickPrograms", "pageNo", nPageNo, "pageSize", nPageSize, "brandId", brandIds, "genreCodes", genreCodes, "days", days, "programId", programId);
	}

	/** The pick tags most viewed first. */
	public void requestPopularTags(int nReqId) {
		m_pickModel.request(nReqId, "pickTags", "order", "popular");
	}

	/** A page of the pick tags newest first, nLimit at most. */
	public void requestRecentTags(int nReqId, int nPageNo, int nPageSize, int nLimit) {
		m_pickModel.request(nReqId, "pickTags", "order", "recent", "pageNo", nPageNo, "pageSize", nPageSize, "limit", nLimit);
	}

	/** Registers the tags the user picked (kept in the tag cache) as the user's; the answer lists the user's tags. */
	public void requestAddTags(int nReqId) {
		StringBuilder tags = new StringBuilder();
		for (CNPickTagInfo info : PickClipTagCache.getInstance().getTags()) {
			tags.append(tags.length() > 0 ? "," : "").append(info.getTag());
		}
		requestTagRegister(nReqId, tags.toString());
	}

	/** Registers the tags given (comma separated) as the user's; the answer lists the user's tags. */
	public void requestTagRegister(int nReqId, String tags) {
		m_pickModel.request(nReqId, "pickTagRegister", "tags", tags);
	}

	/** The tags recommended to add: the newest first. */
	public void requestRecommendTags(int nReqId) {
		m_pickModel.request(nReqId, "pickTags", "order", "recent");
	}

	/** A page of the pick tags that hold the keyword. */
	public void requestTagSearch(int nReqId, int nPageNo, int nPageSize, String keyword) {
		m_pickModel.request(nReqId, "pickTags", "pageNo", nPageNo, "pageSize", nPageSize, "keyword", keyword);
	}

	private class PickModel extends CNModel {
		PickModel() {
			super(m_operatorPresenter);
		}

		void request(int nReqId, String path, Object... keyValues) {
			runTask(nReqId, m_context, true, "GET", CNAPI.api(path, keyValues));
		}
	}
}
