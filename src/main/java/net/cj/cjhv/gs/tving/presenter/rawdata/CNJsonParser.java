package net.cj.cjhv.gs.tving.presenter.rawdata;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import util.StringHelper;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralromex.logger.TvingLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.common.data.CNPickCategoryData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipContent;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramData;
import net.cj.cjhv.gs.tving.common.data.CNPickBrandData;
import net.cj.cjhv.gs.tving.common.data.CNPickChannelslInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickTagInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import net.cj.cjhv.gs.tving.common.data.CNBroadcastInfo;
import net.cj.cjhv.gs.tving.common.data.CNScheduleInfo;
import net.cj.cjhv.gs.tving.common.data.CNSNSInfo;
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.common.data.CNLoginInfo;
import net.cj.cjhv.gs.tving.common.data.CNTTVInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNServerInfo;
import net.cj.cjhv.gs.tving.common.data.CNAppBootInfo;
import net.cj.cjhv.gs.tving.common.data.CNHomeExposureInfo;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodUseInfo;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyInfo;
import net.cj.cjhv.gs.tving.common.data.CNUserBuyCashInfo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieRecommendVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaAnswerVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.QnaVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.RootVo;

public class CNJsonParser {
	private Object parseRootBody(String strJson, TypeReference typeReference){
		try{
			ObjectMapper objectMapper = new ObjectMapper();
			RootVo rootVo = objectMapper.readValue(strJson, RootVo.class);
			// Only a status of 200 with a non-null body.result is converted; any other header or
			// body shape yields null rather than an exception.
			if(rootVo == null || rootVo.header == null || rootVo.header.status != 200 || rootVo.body == null || rootVo.body.result == null){
				return null;
			} else {
				// The TypeReference keeps the generic element type, so the list holds typed VO
				// objects instead of maps.
				return objectMapper.treeToValue(rootVo.body.result, typeReference);
			}
		}catch(IOException e){
			TvingLog.e(e.getMessage());
		}
		catch(Exception e){
			TvingLog.e(e.getMessage());
		}
		return null;
	}
	/** Whether a response's header reports success (status 200); false for text that does not parse. */
	public boolean isSuccess(String strJson) {
		if (TextUtils.isEmpty(strJson)) return false;
		try {
			RootVo rootVo = new ObjectMapper().readValue(strJson, RootVo.class);
			return rootVo != null && rootVo.header != null && rootVo.header.status == 200;
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return false;
		}
	}

	public void loadQnaListAsync(final String strJson, final ResultHandler listener){
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Parsing runs off the calling thread; the result, possibly null, is delivered
				// through the handler, so onResult runs on the handler's looper thread.
				List list = (List)parseRootBody(strJson, new TypeReference<ArrayList<QnaVo>>(){});

				// The what value 1 must match the check in ResultHandler.handleMessage or the
				// result is dropped.
				Message msg = listener.obtainMessage(1, list);

				listener.sendMessage(msg);
			}
		});
		
		thread.start();
	}

	/**
	 * Parses off the calling thread and hands the result (null when the text does not parse) to
	 * the handler, as loadQnaListAsync does.
	 */
	private void parseAsync(final ResultHandler listener, final java.util.concurrent.Callable<Object> parse) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object result = null;
				try {
					result = parse.call();
				} catch (Exception e) {
					TvingLog.e(e.getMessage());
				}
				listener.sendMessage(listener.obtainMessage(1, result));
			}
		}).start();
	}

	/**
	 * The items of a response's body.result read as the given type, fields the type lacks skipped
	 * (null when the header is no success, the text does not parse or holds no result).
	 */
	public <T> List<T> parseResultList(String strJson, Class<T> type) {
		try {
			ObjectMapper objectMapper = new ObjectMapper().configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			RootVo rootVo = objectMapper.readValue(strJson, RootVo.class);
			if (rootVo == null || rootVo.header == null || rootVo.header.status != 200 || rootVo.body == null || rootVo.body.result == null) {
				return null;
			}
			return objectMapper.convertValue(rootVo.body.result, objectMapper.getTypeFactory().constructCollectionType(ArrayList.class, type));
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return null;
		}
	}

	/**
	 * The picked clips of a clip list response's body.result, each of the given item type: the clip's id and views, and its
	 * clip_info (title, image, play time, date, target age and its program's title); null when there are none.
	 */
	public ArrayList<CNPickClipInfo> parseClipList(String strJson, int itemType) {
		return resultItems(strJson, mapItem -> parsePickClip(mapItem, itemType));
	}

	/** The one picked clip of a clip response's body.result (as parseClipList reads each); null when there is none. */
	public CNPickClipInfo parseClip(String strJson, int itemType) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		return result instanceof HashMap ? parsePickClip((HashMap) result, itemType) : null;
	}

	/**
	 * The clip groups of a curation response's body.result: each one's id, order, title and its clips (api_url_item, each of
	 * the given item type); null when there are none.
	 */
	public ArrayList<CNPickClipContent> parseContents(String strJson, int itemType) {
		return resultItems(strJson, mapItem -> {
			CNPickClipContent content = new CNPickClipContent();
			content.setPcu_id((String) mapItem.get("pcu_id"));
			content.setPcu_ord(mapItem.get("pcu_ord") == null ? null : String.valueOf(mapItem.get("pcu_ord")));
			content.setPcu_title((String) mapItem.get("pcu_title"));
			ArrayList<CNPickClipInfo> clips = new ArrayList<>();
			if (mapItem.get("api_url_item") instanceof ArrayList) for (Object clip : (ArrayList) mapItem.get("api_url_item")) {
				if (clip instanceof HashMap) clips.add(parsePickClip((HashMap) clip, itemType));
			}
			content.setApi_url_item(clips);
			return content;
		});
	}

	private CNPickClipInfo parsePickClip(HashMap mapItem, int itemType) {
		CNPickClipInfo clip = new CNPickClipInfo();
		clip.setPick_clip_id((String) mapItem.get("pick_clip_id"));
		clip.setView_count_total((String) mapItem.get("view_count_total"));
		clip.setmPickClipItemType(itemType);
		HashMap mapInfo = (HashMap) mapItem.get("clip_info");
		if (mapInfo != null) {
			CNPickClipData info = new CNPickClipData();
			info.setTitle((String) mapInfo.get("title"));
			info.setSavecontentimg((String) mapInfo.get("savecontentimg"));
			info.setPlaytime((String) mapInfo.get("playtime"));
			info.setRegdate((String) mapInfo.get("regdate"));
			info.setBroaddate((String) mapInfo.get("broaddate"));
			info.setTving_clip_id((String) mapInfo.get("tving_clip_id"));
			if (mapInfo.get("contentnumber") instanceof Number) info.setContentnumber(((Number) mapInfo.get("contentnumber")).intValue());
			if (mapInfo.get("targetage") instanceof Number) info.setTargetage(((Number) mapInfo.get("targetage")).intValue());
			HashMap mapProgram = (HashMap) mapInfo.get("program");
			if (mapProgram != null) {
				CNPickProgramData program = new CNPickProgramData();
				program.setTitle((String) mapProgram.get("title"));
				info.setProgram(program);
			}
			clip.setClip_info(info);
		}
		return clip;
	}

	/**
	 * The pick channels (brands) of a brand response's body.result, each of the given item type: its channel ids, logo
	 * (ch_image_url) and type, its brand block (PICK_BRAND_ID, BRAND_NM, IMG1, CH_NM) and its stored programs
	 * (programs, each of programItemType); null when there are none.
	 */
	public ArrayList<CNPickChannelslInfo> parseChannels(String strJson, int itemType, int programItemType) {
		return resultItems(strJson, mapItem -> {
			CNPickChannelslInfo channel = new CNPickChannelslInfo();
			channel.setPIP_CH_ID((String) mapItem.get("PIP_CH_ID"));
			channel.setSMR_CH_ID((String) mapItem.get("SMR_CH_ID"));
			channel.setCh_image_url((String) mapItem.get("ch_image_url"));
			channel.setCh_type((String) mapItem.get("ch_type"));
			channel.setmPickClipItemType(itemType);
			HashMap mapBrand = (HashMap) mapItem.get("brand");
			if (mapBrand != null) {
				CNPickBrandData brand = new CNPickBrandData();
				brand.setPICK_BRAND_ID((String) mapBrand.get("PICK_BRAND_ID"));
				brand.setBRAND_NM((String) mapBrand.get("BRAND_NM"));
				brand.setIMG1((String) mapBrand.get("IMG1"));
				brand.setCH_NM((String) mapBrand.get("CH_NM"));
				channel.setPickBrandData(brand);
			}
			if (mapItem.get("programs") instanceof ArrayList) {
				ArrayList<CNPickProgramInfo> programs = new ArrayList<>();
				for (Object program : (ArrayList) mapItem.get("programs")) {
					if (program instanceof HashMap) programs.add(parsePickProgram((HashMap) program, programItemType));
				}
				channel.setPickProgramInfos(programs);
			}
			return channel;
		});
	}

	/** parseClipList (items of type 0) handed to the listener at once. */
	public void parsePickClipList(String strJson, CNParserListener listener) {
		listener.onParsingComplete(parseClipList(strJson, 0));
	}

	/**
	 * The picked program of a program response's body.result: parsePickProgram with its program_info's channel (cpid,
	 * corporatorcode), pick id, image, week, times, synopsis and program ids (pgm_id_arr), and its brand; null when none.
	 */
	public CNPickProgramInfo getPickProgram(String strJson, int itemType) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		if (!(result instanceof HashMap)) return null;
		HashMap mapItem = (HashMap) result;
		CNPickProgramInfo program = parsePickProgram(mapItem, itemType);
		HashMap mapInfo = (HashMap) mapItem.get("program_info");
		if (mapInfo != null) {
			CNPickProgramData info = program.getProgram_info();
			info.setCpid((String) mapInfo.get("cpid"));
			info.setCorporatorcode((String) mapInfo.get("corporatorcode"));
			info.setPick_pgm_id((String) mapInfo.get("pick_pgm_id"));
			info.setSaveprogramimg((String) mapInfo.get("saveprogramimg"));
			info.setWeekcode((String) mapInfo.get("weekcode"));
			info.setStarttime((String) mapInfo.get("starttime"));
			info.setEndtime((String) mapInfo.get("endtime"));
			info.setSynopsis((String) mapInfo.get("synopsis"));
			if (mapInfo.get("pgm_id_arr") instanceof ArrayList) info.setPgm_id_arr(new ArrayList<String>((ArrayList) mapInfo.get("pgm_id_arr")));
		}
		HashMap mapBrand = (HashMap) mapItem.get("brand");
		if (mapBrand != null) {
			CNPickBrandData brand = new CNPickBrandData();
			brand.setPICK_BRAND_ID((String) mapBrand.get("PICK_BRAND_ID"));
			brand.setBRAND_NM((String) mapBrand.get("BRAND_NM"));
			program.setPickBrandData(brand);
		}
		return program;
	}

	/** The program at index of a program list response's body.result; null when there is none. */
	public net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo getProgramList(String strJson, int index) {
		List<net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo> list = parseResultList(strJson, net.cj.cjhv.gs.tving.common.data.CNSMRProgramInfo.class);
		return list == null || list.size() <= index ? null : list.get(index);
	}

	/** The episodes (frequency, code, broadcast date) of an episode list response's body.result; null when there are none. */
	public ArrayList<net.cj.cjhv.gs.tving.common.data.CNFrequencyInfo> getFrequencyList(String strJson) {
		return resultItems(strJson, mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNFrequencyInfo info = new net.cj.cjhv.gs.tving.common.data.CNFrequencyInfo();
			HashMap mapEpisode = mapItem.get("episode") instanceof HashMap ? (HashMap) mapItem.get("episode") : mapItem;
			if (mapEpisode.get("frequency") instanceof Number) info.setFrequency(((Number) mapEpisode.get("frequency")).intValue());
			info.setEpisodeCode((String) mapEpisode.get("code"));
			if (mapEpisode.get("broadcast_date") instanceof Number) info.setBroadcastDate(((Number) mapEpisode.get("broadcast_date")).intValue());
			return info;
		});
	}

	/** The picked programs of a program list response's body.result, each of the given item type; null when there are none. */
	public ArrayList<CNPickProgramInfo> parsePrograms(String strJson, int itemType) {
		return resultItems(strJson, mapItem -> parsePickProgram(mapItem, itemType));
	}

	/** A picked program: its pick ids, pick count and program_info (program id and title). */
	private CNPickProgramInfo parsePickProgram(HashMap mapItem, int itemType) {
		CNPickProgramInfo program = new CNPickProgramInfo();
		program.setPick_id((String) mapItem.get("pick_id"));
		program.setPick_cd((String) mapItem.get("pick_cd"));
		program.setPick_pgm_id((String) mapItem.get("pick_pgm_id"));
		if (mapItem.get("pick_cnt") instanceof Number) program.setPick_cnt(((Number) mapItem.get("pick_cnt")).intValue());
		program.setmPickClipItemType(itemType);
		HashMap mapInfo = (HashMap) mapItem.get("program_info");
		if (mapInfo != null) {
			CNPickProgramData info = new CNPickProgramData();
			info.setProgramid((String) mapInfo.get("programid"));
			info.setTitle((String) mapInfo.get("title"));
			program.setProgram_info(info);
		}
		return program;
	}

	/** The pick tags of a tag list response's body.result (tag, view count, order, seq, the user's own), each of the given item type. */
	public ArrayList<CNPickTagInfo> parseTags(String strJson, int itemType) {
		return resultItems(strJson, mapItem -> {
			CNPickTagInfo tag = new CNPickTagInfo();
			tag.setTag((String) mapItem.get("tag"));
			tag.setVw_cnt((String) mapItem.get("vw_cnt"));
			tag.setMy_tag_yn("Y".equals(mapItem.get("my_tag_yn")));
			if (mapItem.get("ord") instanceof Number) tag.setOrd(((Number) mapItem.get("ord")).intValue());
			if (mapItem.get("tag_seq") instanceof Number) tag.setTag_seq(((Number) mapItem.get("tag_seq")).intValue());
			tag.setmPickClipItemType(itemType);
			return tag;
		});
	}

	/** The pick categories (genres) of a category list response's body.result (category_cd, category_nm), each of the given item type. */
	public ArrayList<CNPickCategoryData> parseCategoryList(String strJson, int itemType) {
		return resultItems(strJson, mapItem -> {
			CNPickCategoryData category = new CNPickCategoryData();
			category.setCategoryKey((String) mapItem.get("category_cd"));
			category.setCategoryTitle((String) mapItem.get("category_nm"));
			category.setItemType(itemType);
			return category;
		});
	}

	/**
	 * The watched contents of a watch history response's body.result (null when there are none): each entry's seq, view
	 * date (yyyyMMdd), pause time (seconds) and the list's total (body.total_count), with its movie (a movie block) or its
	 * episode (a program block, the episode's code, name and duration, the channel's name).
	 */
	public ArrayList<CNLastViewContentInfo> parseLastViewContentList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		final int total = mapBody != null && mapBody.get("total_count") instanceof Number ? ((Number) mapBody.get("total_count")).intValue() : 0;
		return resultItems(mapBody, mapItem -> {
			CNLastViewContentInfo info = new CNLastViewContentInfo();
			info.setTotalListCount(total);
			info.setMasterSeq(String.valueOf(mapItem.get("master_seq")));
			info.setViewDate((String) mapItem.get("view_date"));
			if (mapItem.get("pause_time") instanceof Number) info.setPauseTime(((Number) mapItem.get("pause_time")).longValue());
			HashMap mapMovie = (HashMap) mapItem.get("movie");
			if (mapMovie != null) {
				CNMovieInfo movieInfo = parseMovieInfo(mapMovie);
				info.setContentType("movie");
				info.setMovieInfo(movieInfo);
				info.setName(movieInfo.getName());
				info.setDuration(movieInfo.getDuration());
				return info;
			}
			CNProgramInfo programInfo = new CNProgramInfo();
			HashMap mapProgram = (HashMap) mapItem.get("program");
			if (mapProgram != null) fillVodInfo(programInfo, mapProgram);
			info.setContentType("program");
			info.setName(programInfo.getName());
			HashMap mapEpisode = (HashMap) mapItem.get("episode");
			if (mapEpisode != null) {
				programInfo.setEpisodeCode((String) mapEpisode.get("code"));
				HashMap mapName = (HashMap) mapEpisode.get("name");
				if (mapName != null) info.setSubName((String) mapName.get("ko"));
				if (mapEpisode.get("duration") instanceof Number) info.setDuration(((Number) mapEpisode.get("duration")).intValue());
			}
			HashMap mapChannel = (HashMap) mapItem.get("channel");
			HashMap mapChannelName = mapChannel == null ? null : (HashMap) mapChannel.get("name");
			if (mapChannelName != null) info.setChannelName((String) mapChannelName.get("ko"));
			info.setProgramInfo(programInfo);
			return info;
		});
	}

	/** A response's body.result read as the given type, fields the type lacks skipped (null as parseResultList gives null). */
	public <T> T parseResult(String strJson, Class<T> type) {
		try {
			ObjectMapper objectMapper = new ObjectMapper().configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			RootVo rootVo = objectMapper.readValue(strJson, RootVo.class);
			if (rootVo == null || rootVo.header == null || rootVo.header.status != 200 || rootVo.body == null || rootVo.body.result == null) {
				return null;
			}
			return objectMapper.treeToValue(rootVo.body.result, type);
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return null;
		}
	}

	/** A whole answer read as the given type, fields the type lacks skipped; null for text that does not parse. */
	public <T> T parseJson(String strJson, Class<T> type) {
		try {
			return new ObjectMapper().configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).readValue(strJson, type);
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
			return null;
		}
	}

	/** parseResult off the calling thread; the object (or null) reaches the handler. */
	public <T> void parseResultAsync(final String strJson, final Class<T> type, final ResultHandler listener) {
		parseAsync(listener, () -> parseResult(strJson, type));
	}

	/** A live reservation list response's reservations, parsed off the calling thread; the list (or null) reaches the handler. */
	public void parseLiveReservations(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseResultList(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.ReservationVO.class));
	}

	/** A banner list response's banners (CNBannerInfo), parsed off the calling thread; the list (or null) reaches the handler. */
	public void parseBannerList(final String strJson, final ResultHandler listener) {
		parseResultListAsync(strJson, net.cj.cjhv.gs.tving.common.data.CNBannerInfo.class, listener);
	}

	/** A movie reservation list response's movies, parsed off the calling thread; the list (or null) reaches the handler. */
	public void parseMovieReservations(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseResultList(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo.class));
	}

	/** parseResultList on the calling thread; the list (or null) reaches the listener at once. */
	public <T> void parseResultList(String strJson, Class<T> type, CNParserListener listener) {
		listener.onParsingComplete(parseResultList(strJson, type));
	}

	/** The clips of a response's body.result whose exposure level ("level") is the one given, to the listener at once (null when there are none). */
	public void parseClipsWithLevel(String strJson, String level, CNParserListener listener) {
		List<Map> items = parseResultList(strJson, Map.class);
		List<net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo> clips = null;
		if (items != null) {
			ObjectMapper objectMapper = new ObjectMapper().configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			clips = new ArrayList<>();
			for (Map item : items) {
				if (level.equals(item.get("level"))) clips.add(objectMapper.convertValue(item, net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo.class));
			}
		}
		listener.onParsingComplete(clips);
	}

	/** The notices of a notice list response's body.result, handed to the listener at once (null when there are none). */
	public void requestNotices(String strJson, CNParserListener listener) {
		listener.onParsingComplete(resultItems(strJson, mapItem -> {
			CNNoticeInfo noticeInfo = new CNNoticeInfo();
			noticeInfo.setNoticeSeq(((Number) mapItem.get("notice_seq")).intValue());
			noticeInfo.setPocd((String) mapItem.get("pocd"));
			noticeInfo.setCategoryCode((String) mapItem.get("category_code"));
			noticeInfo.setTitle((String) mapItem.get("title"));
			noticeInfo.setContent((String) mapItem.get("content"));
			noticeInfo.setRegDate((String) mapItem.get("reg_date"));
			noticeInfo.setModDate((String) mapItem.get("mod_date"));
			noticeInfo.setTopYN((String) mapItem.get("top_yn"));
			return noticeInfo;
		}));
	}

	/** requestNotices off the calling thread; the notices (or null) reach the handler. */
	public void parseNoticeList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> {
			Object[] notices = new Object[1];
			requestNotices(strJson, result -> notices[0] = result);
			return notices[0];
		});
	}

	/** The events of an event list response's body.result, handed to the listener at once (null when there are none). */
	public void parseEventList(String strJson, CNParserListener listener) {
		listener.onParsingComplete(resultItems(strJson, mapItem -> {
			CNEventInfo eventInfo = new CNEventInfo();
			eventInfo.setSeq(((Number) mapItem.get("event_seq")).intValue());
			eventInfo.setPocd((String) mapItem.get("pocd"));
			eventInfo.setTitle((String) mapItem.get("title"));
			eventInfo.setContent((String) mapItem.get("content"));
			eventInfo.setStartDate((String) mapItem.get("start_date"));
			eventInfo.setEndDate((String) mapItem.get("end_date"));
			eventInfo.setListImage((String) mapItem.get("list_image"));
			eventInfo.setBodyImgType((String) mapItem.get("body_img_type"));
			eventInfo.setBodyImgURL((String) mapItem.get("body_img_url"));
			eventInfo.setLinkUrl((String) mapItem.get("link_url"));
			return eventInfo;
		}));
	}

	/** The user's linked SNS accounts of a link check response's body.result, handed to the listener at once (null when there are none). */
	public void parseSnsList(String strJson, CNParserListener listener) {
		listener.onParsingComplete(resultItems(strJson, mapItem -> {
			CNSNSInfo snsInfo = new CNSNSInfo();
			snsInfo.setSNSType((String) mapItem.get("sns_type"));
			snsInfo.setAccessToken((String) mapItem.get("access_token"));
			snsInfo.setAccountId((String) mapItem.get("account_id"));
			snsInfo.setRegistName((String) mapItem.get("regist_name"));
			snsInfo.setIsConnectedYN((String) mapItem.get("connected_yn"));
			return snsInfo;
		}));
	}

	/** The result of an SNS link removal (body.result.success, Y when removed; empty when the response has none), kept as the SNS success setting. */
	public void parseSnsDisconnect(String strJson, CNParserListener listener) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		Object success = result instanceof HashMap ? ((HashMap) result).get("success") : null;
		CNSNSInfo snsInfo = new CNSNSInfo();
		snsInfo.setSuccess(success == null ? "" : String.valueOf(success));
		listener.onParsingComplete(snsInfo);
	}

	/**
	 * The broadcasts of a channel schedule response's body.result (start and end times as yyyyMMddHHmmss numbers, the channel
	 * and its program), each told whether body.has_more promises another page; handed to the listener at once (null when
	 * there are none).
	 */
	public void parseBroadcastList(String strJson, CNParserListener listener) {
		HashMap mapBody = resultBody(strJson);
		boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
		listener.onParsingComplete(resultItems(mapBody, mapItem -> broadcastInfo(mapItem, hasMore)));
	}

	/** One broadcast of a schedule answer: its times, its channel and the channel's program. */
	private CNBroadcastInfo broadcastInfo(HashMap mapItem, boolean hasMore) {
		CNBroadcastInfo broadcastInfo = new CNBroadcastInfo();
		broadcastInfo.setSchedultCode((String) mapItem.get("schedule_code"));
		broadcastInfo.setBroadcastStartTime(((Number) mapItem.get("broadcast_start_time")).longValue());
		broadcastInfo.setBroadcastEndTime(((Number) mapItem.get("broadcast_end_time")).longValue());
		broadcastInfo.setHasMore(hasMore);
		HashMap channel = (HashMap) mapItem.get("channel");
		if (channel != null) {
			CNChannelInfo channelInfo = new CNChannelInfo();
			channelInfo.setChannelCode((String) channel.get("code"));
			channelInfo.setName((String) channel.get("name"));
			channelInfo.setChannelType((String) channel.get("type"));
			channelInfo.setForAdult("Y".equals(channel.get("adult_yn")));
			// The channel's scheduled broadcast is this one.
			channelInfo.setScheduleBroadcastStartTime(broadcastInfo.getBroadcastStartTime());
			channelInfo.setScheduleBroadcastEndTime(broadcastInfo.getBroadcastEndTime());
			HashMap program = (HashMap) mapItem.get("program");
			if (program != null) {
				CNProgramInfo programInfo = new CNProgramInfo();
				programInfo.setProgramCode((String) program.get("code"));
				programInfo.setEpisodeCode((String) program.get("episode_code"));
				programInfo.setName((String) program.get("name"));
				programInfo.setFrequency(program.get("frequency") == null ? -1 : ((Number) program.get("frequency")).intValue());
				programInfo.setForAdult("Y".equals(program.get("adult_yn")));
				channelInfo.setProgramInfo(programInfo);
				channelInfo.setCurrentProgramName(programInfo.getName());
				channelInfo.setCurrentEpisodeName((String) program.get("episode_name"));
			}
			broadcastInfo.setChannelInfo(channelInfo);
		}
		return broadcastInfo;
	}

	/**
	 * The channels of a time-window schedule answer's body.result (the TV guide), each with its image (code CAIC0100), adult flag
	 * and its broadcasts (schedules) in the window; handed to the listener at once (null when there are none).
	 */
	public void parseSchedule(String strJson, CNParserListener listener) {
		HashMap mapBody = resultBody(strJson);
		boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
		listener.onParsingComplete(resultItems(mapBody, mapItem -> {
			CNScheduleInfo scheduleInfo = new CNScheduleInfo();
			CNChannelInfo channelInfo = parseChannelInfo(mapItem);
			if (channelInfo != null) scheduleInfo.setImageUrl(channelInfo.getImageUrl());
			scheduleInfo.setIsAdultChannel("Y".equals(mapItem.get("adult_yn")));
			ArrayList<CNBroadcastInfo> broadcasts = new ArrayList<>();
			ArrayList schedules = (ArrayList) mapItem.get("schedules");
			if (schedules != null) for (Object item : schedules) if (item instanceof HashMap) broadcasts.add(broadcastInfo((HashMap) item, hasMore));
			scheduleInfo.setBroadCastInfoList(broadcasts);
			return scheduleInfo;
		}));
	}

	/** The names of the terrestrial channels of a channel list answer, each under its own name (empty when there are none). */
	public HashMap<String, String> parseGroundWaveChannels(String strJson) {
		HashMap<String, String> names = new HashMap<>();
		ArrayList<CNChannelInfo> channels = parseChannelList(strJson);
		if (channels != null) for (CNChannelInfo channel : channels) if (channel.getName() != null) names.put(channel.getName(), channel.getName());
		return names;
	}

	/** Whether a reservation check's answer (body.result.available_yn) lets the program be reserved: Y when it has no reservation yet. */
	public boolean refineAvailableReservation(String strJson) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		return result instanceof HashMap && "Y".equals(((HashMap) result).get("available_yn"));
	}

	/** The FAQs of a FAQ list response's body.result, handed to the listener at once (null when there are none). */
	public void requestFaqs(String strJson, CNParserListener listener) {
		listener.onParsingComplete(resultItems(strJson, mapItem -> {
			CNFAQInfo faqInfo = new CNFAQInfo();
			faqInfo.setFAQSeq(((Number) mapItem.get("faq_seq")).intValue());
			faqInfo.setPocd((String) mapItem.get("pocd"));
			faqInfo.setCategoryCode((String) mapItem.get("category_code"));
			faqInfo.setTitle((String) mapItem.get("title"));
			faqInfo.setContent((String) mapItem.get("content"));
			faqInfo.setRegDate((String) mapItem.get("reg_date"));
			faqInfo.setModDate((String) mapItem.get("mod_date"));
			faqInfo.setTopYN((String) mapItem.get("top_yn"));
			return faqInfo;
		}));
	}

	/** The items of a list response's body.result, each made by item; null when the body, its result or its items are missing. */
	private <T> ArrayList<T> resultItems(String strJson, java.util.function.Function<HashMap, T> item) {
		return resultItems(resultBody(strJson), item);
	}

	/** resultItems over a body already read (a caller that reads the body's other fields too). */
	private <T> ArrayList<T> resultItems(HashMap mapBody, java.util.function.Function<HashMap, T> item) {
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		ArrayList<T> items = null;
		if (arrData != null) for (Object entry : arrData) if (entry instanceof HashMap) {
			if (items == null) items = new ArrayList<>();
			items.add(item.apply((HashMap) entry));
		}
		return items;
	}

	/** parseResultList off the calling thread; the list (or null) reaches the handler. */
	public <T> void parseResultListAsync(final String strJson, final Class<T> type, final ResultHandler listener) {
		parseAsync(listener, () -> parseResultList(strJson, type));
	}

	/** The top genres (those with no parent) of a genre categories answer; null as parseResultList gives null. */
	public List<net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo> parseProgramCats(String strJson) {
		List<net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo> all = parseResultList(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo.class);
		if (all == null) return null;
		List<net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo> top = new ArrayList<>();
		for (net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo item : all) {
			if (TextUtils.isEmpty(item.parent_cd)) top.add(item);
		}
		return top;
	}

	/** The top genres (parseProgramCats) of the category screen's VOD genre answer, parsed off the calling thread. */
	public void requestVodCategories(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseProgramCats(strJson));
	}

	/** The music categories (MusicCategoryVo) of a response's body.result, parsed off the calling thread. */
	public void requestMusicCategories(final String strJson, final ResultHandler listener) {
		parseResultListAsync(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.MusicCategoryVo.class, listener);
	}

	/** The style categories (StyleCategoryVo) of a response's body.result, parsed off the calling thread. */
	public void requestStyleCategories(final String strJson, final ResultHandler listener) {
		parseResultListAsync(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.StyleCategoryVo.class, listener);
	}

	/** The ThemeVo of a theme response's body.result, parsed off the calling thread. */
	public void parseTheme(final String strJson, final ResultHandler listener) {
		parseResultAsync(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo.class, listener);
	}

	/** The ThemeVo of a theme detail response (its sections with it), parsed off the calling thread. */
	public void parseThemeDetail(final String strJson, final ResultHandler listener) {
		parseResultAsync(strJson, net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo.class, listener);
	}

	/** The CNMovieInfo list of a movie list response (parseMovieList), parsed off the calling thread. */
	public void getMovieList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseMovieList(strJson));
	}

	/** The CNVodInfo list of a VOD list response (parseVodList), parsed off the calling thread. */
	public void getVodList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseVodList(strJson));
	}

	/** The CNChannelInfo list of a channel list response (parseChannelList), parsed off the calling thread. */
	public void getChannelList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseChannelList(strJson));
	}

	/** The MovieRecommendVo list of a recommendation response's body.result, parsed off the calling thread. */
	public void getRecommendMovies(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseRootBody(strJson, new TypeReference<ArrayList<MovieRecommendVo>>(){}));
	}

	/**
	 * Receives what a parse produced (null when the text did not parse).
	 */
	public interface CNParserListener {
		void onParsingComplete(Object result);
	}

	/**
	 * Parses off the calling thread and hands the result (null when the text does not parse) to the listener on the main
	 * thread, after the caller's own handling of the response has ended.
	 */
	private void refineAsync(final CNParserListener listener, final java.util.concurrent.Callable<Object> parse) {
		final Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object result = null;
				try {
					result = parse.call();
				} catch (Exception e) {
					TvingLog.e(e.getMessage());
				}
				final Object parsed = result;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onParsingComplete(parsed);
					}
				});
			}
		}).start();
	}

	/** The VOD items of a list response (parseVodList), handed to the listener on the main thread. */
	public void refineVodInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseVodList(strJson));
	}

	/** The movies of a list response (parseMovieList), handed to the listener on the main thread. */
	public void refineMovieInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseMovieList(strJson));
	}

	/** The movie channels of a channel list response's body.result (each with its program and episode), on the main thread. */
	public void parseMovieChannelList(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseResultList(strJson, net.cj.cjhv.gs.tving.common.data.CNMovieChannelInfo.class));
	}

	/** The movies an editor placed in a highlight list (its items' movie blocks, each marked as managed), on the main thread. */
	public void refineMovieManageListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			ArrayList movies = parseMovieList(strJson);
			if (movies != null) {
				for (Object movie : movies) {
					((CNMovieInfo) movie).setManageYN(true);
				}
			}
			return movies;
		});
	}

	/** The episodes an editor placed in a highlight list (parseVodList, each marked as managed), on the main thread. */
	public void refineVodManageListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			ArrayList<CNVodInfo> vods = parseVodList(strJson);
			if (vods != null) for (CNVodInfo vod : vods) vod.setManageYN(true);
			return vods;
		});
	}

	/** The channels of a live list response (parseChannelList), handed to the listener on the main thread. */
	public void refineChannelInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseChannelList(strJson));
	}

	/** The channels the user may watch (a live use list, as parseChannelList reads it), on the main thread. */
	public void refineChannelUseInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseChannelList(strJson));
	}

	/**
	 * The user's favourite channels of a community favourite list (body.result items, each with its channel block; null when
	 * there are none), each marked as a fan channel and with the body's has_more, on the main thread.
	 */
	public void refineChannelMyListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
			ArrayList<CNChannelInfo> channels = resultItems(mapBody, mapItem -> {
				CNChannelInfo channel = parseChannelInfo((HashMap) mapItem.get("channel"));
				if (channel != null) {
					channel.setIsFanContent(true);
					channel.setHasMoreList(hasMore);
				}
				return channel;
			});
			if (channels != null) channels.removeIf(java.util.Objects::isNull);
			return channels;
		});
	}

	/** The fans of a content's fan list (body.result: cust_no, cust_id, cust_nm, my_photo_url), each with the body's total_count; null when there are none. */
	public ArrayList<net.cj.cjhv.gs.tving.common.data.CNFanInfo> refineFanInfoList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		long total = mapBody != null && mapBody.get("total_count") instanceof Number ? ((Number) mapBody.get("total_count")).longValue() : 0L;
		return resultItems(mapBody, mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNFanInfo fan = new net.cj.cjhv.gs.tving.common.data.CNFanInfo();
			if (mapItem.get("cust_no") instanceof Number) fan.setUserNumber(((Number) mapItem.get("cust_no")).longValue());
			fan.setUserId((String) mapItem.get("cust_id"));
			fan.setUserName((String) mapItem.get("cust_nm"));
			fan.setProfilePictureUrl((String) mapItem.get("my_photo_url"));
			fan.setTotalCount(total);
			return fan;
		});
	}

	/**
	 * The shopping videos of a smart shopping VOD list (body.result: video_id, streaming_url, product_id, product_title,
	 * product_image_url, product_buying_link, price_basic, price_discount, channel_code, channel_name), each with the body's
	 * has_more; null when the text has no list.
	 */
	public ArrayList<net.cj.cjhv.gs.tving.common.data.CNShoppingItem> refineSmartShoppingVodInfoList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
		return resultItems(mapBody, mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNShoppingItem item = shoppingProduct(mapItem);
			item.setVideoId((String) mapItem.get("video_id"));
			item.setStreamingUrl((String) mapItem.get("streaming_url"));
			item.setChannelCode((String) mapItem.get("channel_code"));
			item.setChannelName((String) mapItem.get("channel_name"));
			item.setHasMoreList(hasMore);
			return item;
		});
	}

	/** A shopping product of a smart shopping answer's item (product_id, product_title, product_image_url, product_buying_link, price_basic, price_discount). */
	private static net.cj.cjhv.gs.tving.common.data.CNShoppingItem shoppingProduct(HashMap mapItem) {
		net.cj.cjhv.gs.tving.common.data.CNShoppingItem item = new net.cj.cjhv.gs.tving.common.data.CNShoppingItem();
		item.setProductId((String) mapItem.get("product_id"));
		item.setProductTitle((String) mapItem.get("product_title"));
		item.setProductImageUrl((String) mapItem.get("product_image_url"));
		item.setProductBuyingLink((String) mapItem.get("product_buying_link"));
		if (mapItem.get("price_basic") instanceof Number) item.setPriceBasic(((Number) mapItem.get("price_basic")).longValue());
		if (mapItem.get("price_discount") instanceof Number) item.setPriceDiscount(((Number) mapItem.get("price_discount")).longValue());
		return item;
	}

	/**
	 * The program a shopping channel has on air of a smart shopping answer (body.result: program_id, program_title,
	 * broadcast_name, ars_call_number, inquiry_call_number and its products: product_id, product_title, product_image_url,
	 * product_buying_link, price_basic, price_discount), a CNShoppingSchedule on the main thread; null when nothing is on air.
	 */
	public void refineSmartShoppingAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			HashMap mapProgram = mapBody != null && mapBody.get("result") instanceof HashMap ? (HashMap) mapBody.get("result") : null;
			if (mapProgram == null) return null;
			net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule schedule = new net.cj.cjhv.gs.tving.common.data.CNShoppingSchedule();
			schedule.setProgramId((String) mapProgram.get("program_id"));
			schedule.setProgramTitle((String) mapProgram.get("program_title"));
			schedule.setBroadcastName((String) mapProgram.get("broadcast_name"));
			schedule.setCallNumberARS((String) mapProgram.get("ars_call_number"));
			schedule.setCallNumberInquiry((String) mapProgram.get("inquiry_call_number"));
			if (mapProgram.get("products") instanceof ArrayList) for (Object entry : (ArrayList) mapProgram.get("products")) if (entry instanceof HashMap) {
				schedule.addSubProductInfo(shoppingProduct((HashMap) entry));
			}
			return schedule;
		});
	}

	/** The purchases of a billing inquiry (parseUserBuyInfoList), handed to the listener on the main thread. */
	public void refineUserBuyInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseUserBuyInfoList(strJson));
	}

	/** The cash charges of a cash inquiry (parseUserBuyCashList), handed to the listener on the main thread. */
	public void refineUserBuyCashListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseUserBuyCashList(strJson));
	}

	/** The clips of a clip list response (parseClipInfoList), handed to the listener on the main thread. */
	public void refineClipInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseClipInfoList(strJson));
	}

	/**
	 * The clips of a clip list response's body.result (null when there are none): each item's clip block (code, name,
	 * image, duration) and its program's name, each marked with the body's has_more.
	 */
	public ArrayList<net.cj.cjhv.gs.tving.common.data.CNClipInfo> parseClipInfoList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		if (arrData == null || arrData.isEmpty()) return null;
		boolean hasMore = "Y".equals(mapBody.get("has_more"));
		ArrayList<net.cj.cjhv.gs.tving.common.data.CNClipInfo> list = new ArrayList<>();
		for (Object item : arrData) {
			HashMap mapClip = item instanceof HashMap ? (HashMap) ((HashMap) item).get("clip") : null;
			if (mapClip == null) continue;
			net.cj.cjhv.gs.tving.common.data.CNClipInfo clip = new net.cj.cjhv.gs.tving.common.data.CNClipInfo();
			clip.setClipCode((String) mapClip.get("code"));
			HashMap mapName = (HashMap) mapClip.get("name");
			if (mapName != null) clip.setName((String) mapName.get("ko"));
			clip.setImageUrl((String) mapClip.get("image"));
			if (mapClip.get("duration") instanceof Number) clip.setDuration(((Number) mapClip.get("duration")).intValue());
			HashMap mapProgram = (HashMap) ((HashMap) item).get("program");
			HashMap mapProgramName = mapProgram == null ? null : (HashMap) mapProgram.get("name");
			if (mapProgramName != null) clip.setProgramName((String) mapProgramName.get("ko"));
			clip.setHasMoreList(hasMore);
			list.add(clip);
		}
		return list;
	}

	/** The messages of a content's talk list response (parseTvingTalkMsgList), handed to the listener on the main thread. */
	public void refineTvingTalkMsgListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseTvingTalkMsgList(strJson));
	}

	/** The messages of a talk list response's body.result (null when there are none), each marked with the body's has_more. */
	public ArrayList<CNTvingTalkMessage> parseTvingTalkMsgList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
		return resultItems(mapBody, mapItem -> {
			CNTvingTalkMessage msg = tvingTalkMessage(mapItem);
			msg.setHasMoreList(hasMore);
			return msg;
		});
	}

	/** The new messages of a talk polling answer's DATA list (empty when it holds none). */
	public ArrayList<CNTvingTalkMessage> refineTvingTalkNewMsgList(String strJson) {
		ArrayList<CNTvingTalkMessage> list = new ArrayList<>();
		HashMap mapResult = parseJsonMap(strJson);
		ArrayList arrData = mapResult == null ? null : (ArrayList) mapResult.get("DATA");
		if (arrData != null) for (Object item : arrData) if (item instanceof HashMap) list.add(tvingTalkMessage((HashMap) item));
		return list;
	}

	private CNTvingTalkMessage tvingTalkMessage(HashMap mapItem) {
		CNTvingTalkMessage msg = new CNTvingTalkMessage();
		if (mapItem.get("talk_seq") instanceof Number) msg.setSequence(((Number) mapItem.get("talk_seq")).intValue());
		if (mapItem.get("cust_no") instanceof Number) msg.setUserNumber(((Number) mapItem.get("cust_no")).longValue());
		msg.setUserName((String) mapItem.get("cust_nm"));
		msg.setMessage((String) mapItem.get("comment"));
		msg.setRegDate((String) mapItem.get("reg_date"));
		msg.setMine("Y".equals(mapItem.get("mine_yn")));
		if (mapItem.get("sns_yn") instanceof Number) msg.setWithSns(((Number) mapItem.get("sns_yn")).intValue());
		msg.setProgramName((String) mapItem.get("program_name"));
		return msg;
	}

	/** The watched contents of a watch history response (parseLastViewContentList), to the handler. */
	public void parseLastViewList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseLastViewContentList(strJson));
	}

	/** The watched contents of a watch history response (parseLastViewContentList), on the main thread. */
	public void refineMyLastContentListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseLastViewContentList(strJson));
	}

	/** The purchased VODs of a use list (parseVodUseList), handed to the listener on the main thread. */
	public void refineVodUseInfoListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseVodUseList(strJson));
	}

	/** The fan programs of a fan content list (parseVodList) less those without a program code, on the main thread. */
	public void refineVodListFilterAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			ArrayList<CNVodInfo> vods = parseVodList(strJson);
			if (vods != null) vods.removeIf(vod -> TextUtils.isEmpty(vod.getProgramCode()));
			return vods;
		});
	}

	/** Whether a watch history delete succeeded (the header's status 200). */
	public boolean refineWatchLogDeleteResult(String strJson) {
		return isSuccess(strJson);
	}

	/**
	 * The signed-in user's billing profile (body: cash, availpoint, totcnt (coupons), choicecnt, affiliatecnt, prodid,
	 * packageid, prodname, dispprodname of the pass in use; null when there is none), on the main thread.
	 */
	public void refineBillUserInfoAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			if (mapBody == null || !isSuccess(strJson)) return null;
			net.cj.cjhv.gs.tving.common.data.CNBillUserInfo info = new net.cj.cjhv.gs.tving.common.data.CNBillUserInfo();
			info.setCash(bodyInt(mapBody, "cash"));
			info.setAvailpoint(bodyInt(mapBody, "availpoint"));
			info.setTotcnt(bodyInt(mapBody, "totcnt"));
			info.setChoicecnt(bodyInt(mapBody, "choicecnt"));
			info.setAffiliatecnt(bodyInt(mapBody, "affiliatecnt"));
			info.setProdId(bodyInt(mapBody, "prodid"));
			info.setPackageId(bodyInt(mapBody, "packageid"));
			info.setProdname((String) mapBody.get("prodname"));
			info.setDispProdName((String) mapBody.get("dispprodname"));
			return info;
		});
	}

	/** refineBillUserInfoAsync for a ResultHandler (the older My page's form). */
	public void parseBillUserInfo(final String strJson, final ResultHandler listener) {
		refineBillUserInfoAsync(strJson, listener::onResult);
	}

	/**
	 * The migration ticket notice of an answer's body.result as {text ("desc"), page address ("url")}, parsed off the
	 * calling thread; null when the answer holds none.
	 */
	public void parseMigrationTicket(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			Object result = mapBody == null || !isSuccess(strJson) ? null : mapBody.get("result");
			if (!(result instanceof HashMap)) return null;
			return new String[] {(String) ((HashMap) result).get("desc"), (String) ((HashMap) result).get("url")};
		});
	}

	/**
	 * The alarm box's alarms of body.result (title, message, date, linkUrl) as CNTvingAlertMessage (the date as the insert
	 * date), newest first, parsed off the calling thread; null when there are none.
	 */
	public void parseAlarmList(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> resultItems(resultBody(strJson), mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage msg = new net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage();
			msg.setTitle((String) mapItem.get("title"));
			msg.setContents((String) mapItem.get("message"));
			msg.setInsertDate((String) mapItem.get("date"));
			msg.setAppUrlSchema(mapItem.get("linkUrl") == null ? "" : (String) mapItem.get("linkUrl"));
			return msg;
		}));
	}

	private static int bodyInt(HashMap map, String key) {
		return map.get(key) instanceof Number ? ((Number) map.get(key)).intValue() : 0;
	}

	/** The migration notice's text (body.info, "<case>&&<message>"), or null when there is none. */
	public String refineMigratoinInfo(String strJson) {
		HashMap mapBody = resultBody(strJson);
		return mapBody == null ? null : (String) mapBody.get("info");
	}

	/** The user's gift count (body.count), or -1 when the answer holds none. */
	public int refineMyGiftCount(String strJson) {
		HashMap mapBody = resultBody(strJson);
		return mapBody != null && mapBody.get("count") instanceof Number ? ((Number) mapBody.get("count")).intValue() : -1;
	}

	/**
	 * The user's alerts of a push notice list's body.result (null when there are none): push_seq, cust_no, cust_id, title,
	 * contents, code, app_url, notice_date, insert_date, image, each with the body's has_more; on the main thread.
	 */
	public void refineTvingAlertMsgListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			boolean hasMore = mapBody != null && "Y".equals(mapBody.get("has_more"));
			return resultItems(mapBody, mapItem -> {
				net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage msg = new net.cj.cjhv.gs.tving.common.data.CNTvingAlertMessage();
				msg.setSeq(bodyInt(mapItem, "push_seq"));
				msg.setUserNo(bodyInt(mapItem, "cust_no"));
				msg.setUserId((String) mapItem.get("cust_id"));
				msg.setTitle((String) mapItem.get("title"));
				msg.setContents((String) mapItem.get("contents"));
				msg.setCode((String) mapItem.get("code"));
				msg.setAppUrlSchema(mapItem.get("app_url") == null ? "" : (String) mapItem.get("app_url"));
				if (mapItem.get("notice_date") != null) msg.setNoticedate((String) mapItem.get("notice_date"));
				msg.setInsertDate((String) mapItem.get("insert_date"));
				msg.setNoticeImage((String) mapItem.get("image"));
				msg.setHasMore(hasMore);
				return msg;
			});
		});
	}

	/** The user's usable VOD passes of a package list's body.result (chargeno, packageattr, prodname, regdate, expdate; null when there are none), on the main thread. */
	public void refineUsableTicketListAsync(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> resultItems(resultBody(strJson), mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNUsableVodTicketInfo ticket = new net.cj.cjhv.gs.tving.common.data.CNUsableVodTicketInfo();
			if (mapItem.get("chargeno") instanceof Number) ticket.setChargeNo(((Number) mapItem.get("chargeno")).longValue());
			if (mapItem.get("packageattr") instanceof Number) ticket.setPackageAttr(((Number) mapItem.get("packageattr")).longValue());
			ticket.setProdName((String) mapItem.get("prodname"));
			if (mapItem.get("regdate") instanceof Number) ticket.setRegDate(((Number) mapItem.get("regdate")).longValue());
			ticket.setExpDate((String) mapItem.get("expdate"));
			return ticket;
		}));
	}

	/**
	 * Parses a login (or user inquiry) response on the calling thread and hands the CNLoginInfo
	 * to the listener at once; text that does not parse gives null. The header's status and
	 * message are kept whatever the status is, so the caller can tell a failed login apart.
	 */
	public void refineLoginInfoSync(String strJson, CNParserListener listener) {
		CNLoginInfo info = null;
		if (!TextUtils.isEmpty(strJson)) {
			try {
				JsonNode root = new ObjectMapper().readTree(strJson);
				JsonNode header = root.path("header");
				JsonNode result = root.path("body").path("result");
				info = new CNLoginInfo();
				info.setHeaderStatus(header.path("status").asText(""));
				info.setHeaderMessage(header.path("message").asText(""));
				info.setHeaderTitle(header.path("title").asText(""));
				info.setUserName(loginField(result, "CUST_NM"));
				info.setToken(loginField(result, "TOKEN"));
				info.setUserNo(loginField(result, "CUST_NO"));
				info.setUserID(loginField(result, "CUST_ID"));
				info.setCjOneUserNo(loginField(result, "CJONE_USER_NO"));
				info.setConfirmRealName(loginField(result, "REALNAME_CONFIRM"));
				info.setCJONEMemberYN(loginField(result, "CJONE_MEMBER_YN"));
				info.setUserType(loginField(result, "CUST_TYP"));
				info.setProfileImage(loginField(result, "MY_PHOTO_URL"));
				info.setUserSex(loginField(result, "CUST_SEX"));
				info.setBirthday(loginField(result, "LEGL_BIRTH_DY"));
				info.setLastPasswordUpdateDate(loginField(result, "LAST_PWD_UPDATE_DATE"));
				info.setLastLoginDate(loginField(result, "LAST_LOGIN_DATE"));
				info.setCash(loginField(result, "CASH"));
				info.setBonusCash(loginField(result, "BONUS_CASH"));
				info.setRealCash(loginField(result, "REAL_CASH"));
				info.setUserNickname(loginField(result, "CUST_NICK"));
				info.setJoinHelloVisionYN(loginField(result, "HELLOVISION_JOIN_YN"));
				info.setFacebookAccessToken(loginField(result, "FACEBOOK_ACCESS_TOKEN"));
				info.setTwitterAccessToken(loginField(result, "TWITTER_ACCESS_TOKEN"));
				info.setTwitterSecret(loginField(result, "TWITTER_SECRET"));
				info.setDeviceId(loginField(result, "DEVICEID"));
				info.setTvingToken(loginField(result, "TVING_TOKEN"));
				info.setRegistDate(loginField(result, "REGIST_DATE"));
				info.setIPinYN(loginField(result, "INPIN_YN"));
				info.setReceiveEmailYN(loginField(result, "RECEIVE_EMAIL_YN"));
				info.setReceiveSMSYN(loginField(result, "RECEIVE_SMS_YN"));
				info.setFirstLoginYN(loginField(result, "FIRST_LOGIN_YN"));
				info.setUserStatus(loginField(result, "CUST_STATUS"));
				info.setAccountStatus(loginField(result, "ACCOUNT_STATUS"));
				info.setTermAgreeYN(loginField(result, "TERM_AGREE_YN"));
				info.setUserGrade(loginField(result, "CUST_GRADE"));
				info.setAgreementUrl(loginField(result, "LINK"));
				info.setMessage(loginField(result, "MESSAGE"));
				info.setCloudDVDYN(loginField(result, "SVCACNTEQPCONSNUM"));
				info.setAuthToken(loginField(result, "AUTH_TOKEN"));
			} catch (Exception e) {
				TvingLog.e(e.getMessage());
				info = null;
			}
		}
		if (listener != null) {
			listener.onParsingComplete(info);
		}
	}

	/** A login result field under its upper-case key or, as some responses send it, its lower-case one; "" when absent. */
	private static String loginField(JsonNode result, String key) {
		JsonNode node = result.get(key);
		if (node == null || node.isNull()) {
			node = result.get(key.toLowerCase(java.util.Locale.ROOT));
		}
		return node == null || node.isNull() ? "" : node.asText("");
	}

	/**
	 * Reads the hello-vision member check (CNCJHVPresenter.requestCheckID): "status" is true when
	 * the response's result says the customer number is a joined member (Y / true), false
	 * otherwise or for text that does not parse.
	 */
	public Map<String, Object> refineCJHVJoinedUser(String strJson) {
		Map<String, Object> map = new HashMap<String, Object>();
		boolean joined = false;
		if (!TextUtils.isEmpty(strJson)) {
			try {
				JsonNode root = new ObjectMapper().readTree(strJson);
				JsonNode result = root.path("body").path("result");
				if (root.path("header").path("status").asInt() == 200) {
					JsonNode value = result.isObject() ? result.path("JOIN_YN") : result;
					if (value.isMissingNode() && result.isObject()) {
						value = result.path("join_yn");
					}
					joined = value.isBoolean() ? value.asBoolean() : "Y".equalsIgnoreCase(value.asText(""));
				}
			} catch (Exception e) {
				TvingLog.e(e.getMessage());
			}
		}
		map.put("status", Boolean.valueOf(joined));
		return map;
	}

	/**
	 * Handler that forwards parse results posted with what == 1 to onResult; other messages are
	 * ignored.
	 */
	public static abstract class ResultHandler extends Handler {
		public abstract void onResult(Object result);

		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1) {
				onResult(msg.obj);
			}
		}
	}

	/**
	 * Returns null for null or empty input and for text that fails to parse. A top level that is
	 * not an object also fails mapping and gives null.
	 */
	public HashMap parseJsonMap(String strJson) {
		HashMap mapResult = null;
		
		if (TextUtils.isEmpty(strJson)) {
			return null;
		}

		try {
			ObjectMapper mapper = new ObjectMapper();
			mapResult = mapper.readValue(strJson, HashMap.class);
		} catch (JsonParseException e) {
			TvingLog.e(e.getMessage());
		} catch (JsonMappingException e) {
			TvingLog.e(e.getMessage());
		} catch (IOException e) {
			TvingLog.e(e.getMessage());
		}
		
		return mapResult;
	}
	
	/**
	 * Flattens top-level categories and their sub_category lists into one key list in order,
	 * parent first. Missing or empty keys become "" so positions stay aligned with the input;
	 * non-map elements throw ClassCastException.
	 */
	public ArrayList extractCategoryKeys(ArrayList arrList) {
		if (arrList == null) {
			return null;
		}
		
		ArrayList retList = new ArrayList();
		
		String strCategoryKey;
		
		for (int i = 0; i < arrList.size(); i++) {
			HashMap mapCategory = (HashMap)arrList.get(i);
			strCategoryKey = (String)mapCategory.get("category_key");
			if(TextUtils.isEmpty(strCategoryKey)){
				strCategoryKey = "";
			}
			retList.add(strCategoryKey);
			
			ArrayList arrSubCategory  = (ArrayList)mapCategory.get("sub_category");
			
			if(arrSubCategory != null){
				for (int j = 0; j < arrSubCategory .size(); j++) {
					HashMap mapSubCategory = (HashMap)arrSubCategory.get(j);
					strCategoryKey = (String)mapSubCategory.get("category_key");
					if(TextUtils.isEmpty(strCategoryKey)){
						strCategoryKey = "";
					}
					retList.add(strCategoryKey);
				}
			}
		}
		
		return retList;
	}
	
	/**
	 * Returns null for a null map or when any cast fails, since the whole body is inside one
	 * catch.
	 */
	public CNChannelInfo parseChannelInfo(HashMap mapData) {
		
		if (mapData == null) {
			return null;
		}
		
		try {
			CNChannelInfo item = new CNChannelInfo();
			
			HashMap mapName = (HashMap)mapData.get("name");
			
			if (mapName != null) {
				item.setName((String)mapName.get("ko"));
			}
			
			String strAdultYn = (String)mapData.get("adult_yn");
			
			item.setForAdult("Y".equals(strAdultYn) ? true : false);
			
			String strFreeYn = (String)mapData.get("free_yn");
			
			item.setIsFree("Y".equals(strFreeYn) ? true : false); 
			
			item.setChannelCode((String)mapData.get("code"));
			item.setChannelType((String)mapData.get("type"));
			
			String strFanYn = (String)mapData.get("fan_yn");
			
			// A missing fan_yn leaves the default of CNChannelInfo untouched rather than forcing
			// false.
			if (strFanYn != null) {
				item.setIsFanContent("Y".equals(strFanYn));
			}
			
			ArrayList arrMap = (ArrayList)mapData.get("image");
			HashMap mapTemp;

			if (arrMap != null) {
				for (int i = 0; i < arrMap.size(); i++) {
					mapTemp = (HashMap)arrMap.get(i);
					String strCode = (String)mapTemp.get("code");
				
					// Both image codes write the same field, so whichever of CAIC0100 and CAIC1900
					// comes later in the array wins.
					if ("CAIC0100".equals(strCode)) {
						item.setImageUrl((String)mapTemp.get("url")); 
					}
				
					if("CAIC1900".equals(strCode)){
						item.setImageUrl((String)mapTemp.get("url")); 
					}
				}
			}
			
			return item;
			
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
		}
		
		return null;
	}

	@SuppressWarnings("rawtypes")
	/** The programs of a list answer's body.result, each read as a VOD (code, name, images ...); null when there are none. */
	public ArrayList<CNProgramInfo> refineProgramInfoList(String strJson) {
		return resultItems(strJson, mapItem -> {
			CNProgramInfo programInfo = new CNProgramInfo();
			fillVodInfo(programInfo, mapItem);
			return programInfo;
		});
	}

	private void fillVodInfo(CNVodInfo vodInfo, HashMap mapData) {
		if (vodInfo == null || mapData == null) {
			return ;
		}
		
		String temp = (String)mapData.get("adult_yn");
		
		vodInfo.setForAdult("Y".equals(temp) ? true : false);
		
		HashMap mapName = (HashMap)mapData.get("name");
		
		if (mapName != null) {
			vodInfo.setName((String)mapName.get("ko"));
		}
		
		ArrayList arrTemp = (ArrayList)mapData.get("actor");
		
		// Empty arrays are skipped so existing actor and director values are not replaced with
		// empty arrays.
		if (arrTemp != null && arrTemp.size() > 0) {
			vodInfo.setActors((String[])arrTemp.toArray(new String[0]));
		}
		
		arrTemp = (ArrayList)mapData.get("director");
		
		if (arrTemp != null && arrTemp.size() > 0) {
			vodInfo.setDirectors((String[])arrTemp.toArray(new String[0]));
		}
		
		arrTemp = (ArrayList)mapData.get("display_category1");
		
		
		if(arrTemp != null && arrTemp.size() > 0){
			vodInfo.setDisplayCategory((String[])arrTemp.toArray(new String[arrTemp.size()]));
		}
		
		Integer i = (Integer)mapData.get("duration");
		
		if (i != null) {
			vodInfo.setDuration(i);
		}
		
		temp = (String)mapData.get("free_yn");

		if (temp != null) {
			vodInfo.setIsFree("Y".equals(temp));
		}

		// A missing drm_yn counts as not DRM, unlike free_yn, which leaves the current value when
		// absent.
		vodInfo.setIsDRM("Y".equals(((String)mapData.get("drm_yn"))));

		temp = (String)mapData.get("drm_multi_yn");
		if (!TextUtils.isEmpty(temp)) {
			vodInfo.setMultiDrmYN("Y".equals(temp.toUpperCase()));
		}

		// Both keys write the same multi DRM flag; when both are present mdrm_multi_yn is applied
		// last and wins.
		temp = (String)mapData.get("mdrm_multi_yn");
		if (!TextUtils.isEmpty(temp)) {
			vodInfo.setMultiDrmYN("Y".equals(temp.toUpperCase()));
		}
		
		Object obj=mapData.get("pgm_home_m_url");
		
		if(obj != null && obj instanceof String) {
			vodInfo.setPgmHomeMUrl((String) obj);
		}

		i = (Integer)mapData.get("frequency");

		if (i != null) {
			vodInfo.setFrequency(i.intValue());
		}

		arrTemp = (ArrayList)mapData.get("image");
		HashMap mapTemp;
		
		if (arrTemp != null) {
			for (int j = 0; j < arrTemp.size(); j++) {
				mapTemp = (HashMap)arrTemp.get(j);
				temp = (String)mapTemp.get("code");
				
				// Entries without a code are skipped; the prefix picks which apply method decides
				// the image slots.
				if (TextUtils.isEmpty(temp)) {
					continue;
				}
				
				if (temp.startsWith("CAIP")) {
					applyCaipImage(vodInfo, temp, mapTemp);
				} else if (temp.startsWith("CAIE")) {
					applyCaieImage(vodInfo, temp, mapTemp);
				} else if (temp.startsWith("CAIS")) {
					applyCaisImage(vodInfo, temp, mapTemp);
				} else if (temp.startsWith("CAIM")){
					applyCaimImage(vodInfo, temp, mapTemp);
				} else if (temp.startsWith("CAIC")){
					applyCaicImage(vodInfo, temp, mapTemp);
				}
			}
		}

		mapName = (HashMap)mapData.get("category1_name");
		
		// The genre from category1_name is used only when no genre is set yet, so a genre already
		// on the object is kept.
		if (mapName != null && (vodInfo.getGenre() == null || TextUtils.isEmpty(vodInfo.getGenre()))) {
			vodInfo.setGenre((String)mapName.get("ko"));
		}

		mapName = (HashMap)mapData.get("category2_name");

		if (mapName != null && TextUtils.isEmpty(vodInfo.getSubGenre())) {
			vodInfo.setSubGenre((String)mapName.get("ko"));
		}

		// 세부카테고리 코드값 저장
		vodInfo.setMainCategoryCode((String)mapData.get("category1_code"));
		vodInfo.setSubCategoryCode((String)mapData.get("category2_code"));

		// containsKey is true even for a JSON null, in which case a null Integer is passed to the
		// setter.
		if(mapData.containsKey("episode_sort"))
			vodInfo.setEpisodeSort((Integer)mapData.get("episode_sort"));

		mapName = (HashMap)mapData.get("price");

		if (mapName != null) {
			Integer iPrice = (Integer) mapName.get("krw");

			if(iPrice != null) {
				vodInfo.setPriceOfSearchItem(iPrice);
			}
		}

		mapName = (HashMap)mapData.get("synopsis");

		if (mapName != null) {
			vodInfo.setSynopsis((String)mapName.get("ko"));
		}

		mapName = (HashMap)mapData.get("story");

		if (mapName != null) {
			vodInfo.setStory((String)mapName.get("ko"));
		}

		mapName = (HashMap)mapData.get("view_count");
        if (mapName != null) {
            Integer totalCount = (Integer)mapName.get("total");

            if (totalCount != null) {
                vodInfo.setTotalViewCount(totalCount);
            }
            
            Integer dailyCount = (Integer)mapName.get("day");

            if (dailyCount != null) {
                vodInfo.setDailyViewCount(dailyCount);
            }
            
            Integer weeklyCount = (Integer)mapName.get("week");

            if (weeklyCount != null) {
                vodInfo.setWeeklyViewCount(weeklyCount);
            }
        }

		temp = (String)mapData.get("fan_yn");

		if (temp != null) {
			vodInfo.setIsFanContent("Y".equals(temp));
		} else {
			vodInfo.setIsFanContent(false);
		}

		temp = (String)mapData.get("quickup_yn");
		if (temp != null) {
			vodInfo.setIsQuickUpContent("Y".equalsIgnoreCase(temp));
		} else {
			vodInfo.setIsQuickUpContent(false);
		}

		String gradeCode = (String)mapData.get("grade_code");

		// The grade code is taken only when none is set yet, and then also decides the adult flag,
		// overriding the adult_yn value set at the top.
		if (StringHelper.isEmpty(vodInfo.getGradeCode())) {
			vodInfo.setGradeCode(gradeCode);

			if (!StringHelper.isEmpty(gradeCode)) {
				vodInfo.setForAdult("CPTG0500".equals(gradeCode));
			}
		}

		String broadcastState = (String)mapData.get("broad_state");

		if (broadcastState != null) {
			vodInfo.setBroadcastState(broadcastState);
		}

		String smrProgramCode = (String)mapData.get("smr_program_code");

		if (smrProgramCode != null) {
			vodInfo.setSmrProgramCode(smrProgramCode);
		}

		arrTemp = (ArrayList)mapData.get("support_info");

		String supportInfo = null;

		if (arrTemp != null) {
			// Joins entries with commas, for example ["A","B","C"] gives "A,B,C"; an empty array
			// gives "" rather than null.
			StringBuffer sb = new StringBuffer();
			int nSize = arrTemp.size();

			for (int j = 0; j < nSize; j++) {
				sb.append((String)arrTemp.get(j));

				if (j < nSize - 1) {
					sb.append(",");
				}
			}

			supportInfo = sb.toString();
		}

		// Always written, so a missing support_info clears any earlier value to null.
		vodInfo.setSupportedCodes(supportInfo);

		try {
			temp = (String)mapData.get("last_frequency_yn");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				vodInfo.setLastFrequencyYN(temp);	// 막회 여부
			}
		} catch(Exception e) {
			TvingLog.e(e.getMessage());
		}

		temp = (String)mapData.get("enm_code");
		vodInfo.setENMCode(temp);
	}

	private void applyCaicImage(CNVodInfo vodInfo, String code,
			HashMap mapImage) {

		String url = (String)mapImage.get("url");

		if (StringHelper.isEmpty(url)) {
			return ;
		}

		if("CAIC1500".equals(code)){
			vodInfo.setHPosterImgUrl(url);
			vodInfo.setHThumnailImgUrl(url);
			vodInfo.setHThumnailWideImgUrl(url);
		}
	}

	private void applyCaisImage(CNVodInfo vodInfo, String code,
			HashMap mapImage) {

		String url = (String)mapImage.get("url");

		if (StringHelper.isEmpty(url)) {
			return ;
		}

		if ("CAIS0200".equals(code)) {
			vodInfo.setImageUrl(url);
		}

		if ("CAIS0400".equals(code)) {
			vodInfo.setHThumnailWideImgUrl(url);
		}

		if ("CAIS0700".equals(code)) {
			vodInfo.setImageUrl(url);
			vodInfo.setHThumnailImgUrl(url);

			// Keeps an earlier CAIS0400 wide image: the wide slot is only overwritten when its
			// current URL does not contain that code, which relies on the code appearing in the
			// image URL text.
			if (StringHelper.isEmpty(vodInfo.getHThumnailWideImgUrl())
					|| vodInfo.getHThumnailWideImgUrl().indexOf("CAIS0400") < 0) {

				vodInfo.setHThumnailWideImgUrl(url);
			}
		}

		// Lowest priority for the wide slot: it is filled only while still empty, so a later
		// CAIS0400 or CAIS0700 entry still overrides it while this one never overrides them. The
		// result therefore depends on the order of the image array.
		if("CAIS0200".equals(code)){
			// Fills the thumbnail unless a CAIS0700 URL is already there, so CAIS0700 wins over
			// CAIS0200 whichever comes first.
			if (StringHelper.isEmpty(vodInfo.getHThumnailImgUrl())
						|| vodInfo.getHThumnailImgUrl().indexOf("CAIS0700") < 0) {
						vodInfo.setHThumnailImgUrl(url);
			}
			if ( StringHelper.isEmpty(vodInfo.getHThumnailWideImgUrl())
					|| (vodInfo.getHThumnailWideImgUrl().indexOf("CAIS0400") < 0 && vodInfo.getHThumnailWideImgUrl().indexOf("CAIS0700") < 0 )) {
				if (StringHelper.isEmpty(vodInfo.getHThumnailWideImgUrl())) {

					vodInfo.setHThumnailWideImgUrl(url);
				}
			}
		}
	}

	private void applyCaieImage(CNVodInfo vodInfo, String code,
			HashMap mapImage) {

		String url = (String)mapImage.get("url");

		if (StringHelper.isEmpty(url)) {
			return ;
		}

		if("CAIE0400".equals(code)){
			vodInfo.setHThumnailWideImgUrl(url);
		}

		if("CAIE0700".equals(code)){

			vodInfo.setImageUrl(url);
			vodInfo.setHThumnailImgUrl(url);

			// A CAIE0400 wide image, once set, is kept; otherwise this entry also becomes the wide
			// image.
			if (StringHelper.isEmpty(vodInfo.getHThumnailWideImgUrl())
					|| vodInfo.getHThumnailWideImgUrl().indexOf("CAIE0400") < 0) {
				vodInfo.setHThumnailWideImgUrl(url);
			}
		}

		if("CAIE0200".equals(code)){
			vodInfo.setImageUrl(url);
			if (StringHelper.isEmpty(vodInfo.getHThumnailImgUrl())
						|| vodInfo.getHThumnailImgUrl().indexOf("CAIE0700") < 0) {
						vodInfo.setHThumnailImgUrl(url);
			}
			// CAIE0200 only replaces the wide image when neither CAIE0400 nor CAIE0700 is already
			// in it.
			if (StringHelper.isEmpty(vodInfo.getHThumnailWideImgUrl())
					|| (vodInfo.getHThumnailWideImgUrl().indexOf("CAIE0400") < 0 && vodInfo.getHThumnailWideImgUrl().indexOf("CAIE0700") < 0)) {

				vodInfo.setHThumnailWideImgUrl(url);
			}
		}
	}

	private void applyCaimImage(CNVodInfo vodInfo, String code,
			HashMap mapImage) {

		String url = (String)mapImage.get("url");

		if (StringHelper.isEmpty(url)) {
			return ;
		}

		if("CAIM2100".equals(code)){
			vodInfo.setImageUrl(url);
			vodInfo.setVPosterImgUrl(url);
		}
		
		if("CAIM0500".equals(code)){
			vodInfo.setImageUrl(url);
			if(StringHelper.isEmpty(vodInfo.getVPosterImgUrl())){
				vodInfo.setVPosterImgUrl(url);
			}
		}

		if("CAIM0800".equals(code)){
			// CAIM0800 fills the main image only when no CAIM0500 URL is in place, so CAIM0500 has
			// priority over it regardless of order.
			if(StringHelper.isEmpty(vodInfo.getImageUrl()) || vodInfo.getImageUrl().contains("CAIM0500") == false){
				vodInfo.setImageUrl(url);
			}
			if( StringHelper.isEmpty(vodInfo.getVPosterImgUrl())
					|| vodInfo.getVPosterImgUrl() == null){
				vodInfo.setVPosterImgUrl(url);
			}
		}

		if("CAIM0400".equals(code)){
			vodInfo.setHThumnailWideImgUrl(url);
		}

		if("CAIM0700".equals(code)){
			vodInfo.setExtraImageUrl(url);
			vodInfo.setHThumnailImgUrl(url);

			// Priority is tested against the default wide URL getter rather than the one set
			// above; the outcome depends on what that getter returns.
			if (StringHelper.isEmpty(vodInfo.getDefaultHThumnailWideImgUrl())
					|| vodInfo.getDefaultHThumnailWideImgUrl().indexOf("CAIM0400") < 0) {

				vodInfo.setHThumnailWideImgUrl(url);
			}
		}

		if("CAIM0200".equals(code)){

			if (StringHelper.isEmpty(vodInfo.getDefaultHThumbnailImgUrl())
					|| vodInfo.getDefaultHThumbnailImgUrl().indexOf("CAIM0700") < 0) {
				vodInfo.setHThumnailImgUrl(url);
			}

			if(StringHelper.isEmpty(vodInfo.getDefaultHThumnailWideImgUrl())
				|| (vodInfo.getDefaultHThumnailWideImgUrl().indexOf("CAIM0400") < 0 && vodInfo.getDefaultHThumnailWideImgUrl().indexOf("CAIM0700") < 0)) {
				vodInfo.setHThumnailWideImgUrl(url);
			}
		}
	}

	private void applyCaipImage(CNVodInfo vodInfo, String code,
			HashMap mapImage) {

		String url = (String)mapImage.get("url");

		if (StringHelper.isEmpty(url)) {
			return ;
		}

		if("CAIP0400".equals(code)){
			vodInfo.setPosterUrl(url);
			vodInfo.setHPosterImgUrl(url);
			vodInfo.setImageUrl(url);
			vodInfo.setHThumnailImgUrl(url);
			vodInfo.setHThumnailWideImgUrl(url);
			vodInfo.setDrmImageUrl((String)mapImage.get("url"));
		}

		if("CAIP0900".equals(code)){
			vodInfo.setVPosterImgUrl(url); 
		}

		if("CAIP1200".equals(code)){ 
			vodInfo.setImageUrl(url); 
		}
	}

	/**
	 * Builds a VOD from a detail body of channel, program, episode and optional movie sections.
	 * Program fields are filled first so that the episode section can override grade, frequency,
	 * duration and DRM flags.
	 */
	private CNVodInfo parseVodInfo(HashMap mapData) {
		CNVodInfo retVodInfo = new CNVodInfo();
		retVodInfo.setManageYN(false);

		retVodInfo.setEpisodeImageUrl((String)mapData.get("episode_image"));
		retVodInfo.setProgramHorizontalImageUrl((String)mapData.get("program_horizontal_image"));
		retVodInfo.setProgramVerticalImageUrl((String)mapData.get("program_vertical_image"));

		HashMap mapTemp = (HashMap) mapData.get("channel");

		if (mapTemp != null) {
			retVodInfo.setChannelCode((String)mapTemp.get("code"));

			HashMap mapName = (HashMap)mapTemp.get("name");

			if (mapName != null) {
				retVodInfo.setChannelName((String)mapName.get("ko"));
			}

			CNChannelInfo channelInfo = parseChannelInfo(mapTemp);

			retVodInfo.setChannelInfo(channelInfo);
		}

		mapTemp = (HashMap)mapData.get("program");

		if(mapTemp != null) {
			fillVodInfo(retVodInfo, mapTemp);

			String gradeCode = retVodInfo.getGradeCode();

			// Recomputes the adult flag from the grade code, since fillVodInfo may have kept a
			// grade code set earlier.
			if (!StringHelper.isEmpty(gradeCode)) {
				retVodInfo.setForAdult("CPTG0500".equals(gradeCode));
			}

			String temp = (String)mapTemp.get("broad_state");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setBroadcastState(temp);
			}

			temp = (String)mapTemp.get("broad_week");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setM_broadWeek(temp);
			}

			temp = (String)mapTemp.get("broad_hour");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setBroadcastHour(temp);
			}

			temp = (String)mapTemp.get("broad_minu");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setBroadcastMinute(temp);
			}

			temp = (String)mapTemp.get("season_pgm_code");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setSeasonPgmCode(temp);
			}

			temp = (String)mapTemp.get("season_pgm_no");
			if (temp != null && !TextUtils.isEmpty(temp)) {
				retVodInfo.setSeasonPgmNo(temp);
			}

			retVodInfo.setProgramCode((String)mapTemp.get("code"));

			HashMap mapName = (HashMap)mapTemp.get("name");

			if (mapName != null) {
				retVodInfo.setProgramName((String)mapName.get("ko"));
			}

			try {
				// The empty catch covers a script value that is null or not a String; writers are
				// then left unset.
				if (mapTemp.containsKey("script")) {
					temp = (String)mapTemp.get("script");
					retVodInfo.setWriters(temp.trim());
				}
			} catch (Exception e) {
			}

			temp = (String)mapTemp.get("broad_end_dt");

			if (!TextUtils.isEmpty(temp)) {
				retVodInfo.setBroad_end_dt(temp);
			}

			temp = (String)mapTemp.get("tving_original_yn");

			if (!TextUtils.isEmpty(temp)) {
				retVodInfo.setTving_original_yn(temp);
			}

			temp = (String)mapTemp.get("tving_exclusive_yn");

			if (!TextUtils.isEmpty(temp)) {
				retVodInfo.setTving_exclusive_yn(temp);
			}
		}

			mapTemp = (HashMap)mapData.get("episode");
			String genre = null;

			if (mapTemp != null) {
				HashMap mapName = (HashMap)mapTemp.get("name");

				if (mapName != null) {
					retVodInfo.setEpisodeName((String)mapName.get("ko"));
				}

				String displayTitle = (String) mapTemp.get("display_title");
				if (displayTitle != null) {
					retVodInfo.setDisplayTitle(displayTitle);
				}
				
				String gradeCode = (String)mapTemp.get("grade_code");
				// The episode grade code replaces the program one even when it is null.
				retVodInfo.setGradeCode(gradeCode);

				if (!StringHelper.isEmpty(gradeCode)) {
					retVodInfo.setForAdult("CPTG0500".equals(gradeCode));
				}

				ArrayList arrTemp = (ArrayList)mapTemp.get("image");

				if (arrTemp != null) {
					for (int j = 0; j < arrTemp.size(); j++) {
						mapName = (HashMap)arrTemp.get(j);
						String code = (String)mapName.get("code");
						String url = (String)mapName.get("url");

						if ("CAIE0400".equals(code)) {
							retVodInfo.setEpisodeImgUrl(url);
						}

						// Episode image priority is CAIE0400, then CAIE0700, CAIE0200, CAIP0400,
						// CAIC1500; each lower code only fills the slot while no higher-priority
						// code appears in the stored URL. CAIE0400 always overwrites.
						if ("CAIE0700".equals(code)) {
							if ( (StringHelper.isEmpty(retVodInfo.getEpisodeImgUrl())
									|| retVodInfo.getEpisodeImgUrl().indexOf("CAIE0400") < 0)) {
								retVodInfo.setEpisodeImgUrl(url);
							}

							retVodInfo.setImageUrl(url);
						}
						
						if ("CAIE0200".equals(code)) {
							
							if (StringHelper.isEmpty(retVodInfo.getEpisodeImgUrl())
									|| ((retVodInfo.getEpisodeImgUrl().indexOf("CAIE0400") < 0)
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIE0700") < 0)) {

								retVodInfo.setEpisodeImgUrl(url);
							}
						}

						// Example: with entries CAIP0400 then CAIE0200, the slot first holds the
						// CAIP0400 URL and is then replaced, because that URL contains none of the
						// CAIE codes.
						if ("CAIP0400".equals(code)){
							if (StringHelper.isEmpty(retVodInfo.getEpisodeImgUrl())
									|| ((retVodInfo.getEpisodeImgUrl().indexOf("CAIE0400") < 0)
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIE0700") < 0
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIE0200") < 0)) {
								retVodInfo.setEpisodeImgUrl(url);
							}
						}
						
						if ("CAIC1500".equals(code)){
							if (StringHelper.isEmpty(retVodInfo.getEpisodeImgUrl())
									|| ((retVodInfo.getEpisodeImgUrl().indexOf("CAIE0400") < 0)
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIE0700") < 0
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIE0200") < 0
											&& retVodInfo.getEpisodeImgUrl().indexOf("CAIP0400") < 0)) {
								retVodInfo.setEpisodeImgUrl(url);
							}
						}
					}
				}

				Integer i = (Integer)mapTemp.get("frequency");

				if (i != null) {
					retVodInfo.setFrequency(i.intValue());
				}

				i = (Integer)mapTemp.get("broadcast_date");

				if (i != null) {
					retVodInfo.setBroadcastDate(i.intValue());
				}

				Long lBroadcastDatetime = null;
				try {
					// Jackson yields Integer for numbers that fit in 32 bits and Long for larger
					// ones, so the cast to Long fails for small values and the fallback widens the
					// Integer. If the value is neither, the fallback cast throws out of this
					// method.
					lBroadcastDatetime = (Long)mapTemp.get("broadcast_datetime");
				} catch (ClassCastException e) {
					lBroadcastDatetime = (long) ((Integer)mapTemp.get("broadcast_datetime")).intValue();
				}

				if (lBroadcastDatetime != null) {
					retVodInfo.setBroadcastDateTime(lBroadcastDatetime);
				}

				String temp = (String)mapTemp.get("free_yn");

				retVodInfo.setIsEpisodeFree("Y".equals(temp));
				retVodInfo.setIsDRM("Y".equals(((String)mapTemp.get("drm_yn"))));

				String drmMultiYn = (String)mapTemp.get("drm_multi_yn");
				if (!TextUtils.isEmpty(drmMultiYn)) {
					retVodInfo.setMultiDrmYN(drmMultiYn.toUpperCase().equals("Y"));
				}

				String mdrmMultiYn = (String)mapTemp.get("mdrm_multi_yn");
				if (!TextUtils.isEmpty(mdrmMultiYn)) {
					retVodInfo.setMultiDrmYN(mdrmMultiYn.toUpperCase().equals("Y"));
				}

				retVodInfo.setEpisodeCode((String)mapTemp.get("code"));
				temp = (String)mapTemp.get("skip_sec");
				// A value that is not a number is logged and stored as 0 skip seconds.
				if (temp != null && !temp.isEmpty()){
					int nSkipSec = 0;
					try {
						nSkipSec = Integer.parseInt(temp);
					} catch (Exception e) {
						TvingLog.e(e.getMessage());
					}
					retVodInfo.setSkipSec(nSkipSec);
				}

				i = (Integer)mapTemp.get("duration");

				if (i != null) {
					retVodInfo.setDuration(i);
				}

				mapName = (HashMap)mapTemp.get("synopsis");

				if (mapName != null) {
					retVodInfo.setEpisodeSynopsis((String)mapName.get("ko"));
				}

				arrTemp = (ArrayList)mapTemp.get("actor");

				if (arrTemp != null && arrTemp.size() > 0) {
					retVodInfo.setEpisodeActors((String[])arrTemp.toArray(new String[0]));
				}

				mapName = (HashMap)mapTemp.get("category1_name");

				if (mapName != null) {
					genre = (String)mapName.get("ko");
				}

				retVodInfo.setPip_cliptype((String) mapTemp.get("pip_cliptype"));
				retVodInfo.setPip_media_url((String) mapTemp.get("pip_media_url"));

				temp = (String)mapTemp.get("enm_code");
				retVodInfo.setEpisodeEnmCode(temp);

				temp = (String)mapTemp.get("ko_cc_yn");
				if(temp != null){
					if(temp.equals("Y")){
						retVodInfo.setKOCC_yn(true);
					}else{
						retVodInfo.setKOCC_yn(false);
					}
				}else{
					retVodInfo.setKOCC_yn(false);
				}
				
				temp = (String)mapTemp.get("apple_yn");
				retVodInfo.setAppleYn(temp);
			}

		mapTemp = (HashMap)mapData.get("episodes");

		// 영화 관련 데이터 파싱.
		mapTemp = (HashMap) mapData.get("movie");

		if (mapTemp != null) {
			CNMovieInfo movieInfo = parseMovieInfo(mapTemp);
			String gradeCode = retVodInfo.getGradeCode();

			// This adult flag is written to the object that is about to be replaced, so it does
			// not reach the caller; parseMovieInfo sets its own flag from the movie grade code.
			retVodInfo.setForAdult("CMMG0400".equals(gradeCode)
					|| "CMMG0500".equals(gradeCode));
			// When a movie block is present the result is replaced by the CNMovieInfo, so every
			// field set on retVodInfo above (channel, program, episode, and the adult flag just
			// computed) is discarded; only the steps below this line apply to the returned object.
			retVodInfo = movieInfo;
		}

		// The kids section of an item of the kids lists (its kids type, title and id).
		mapTemp = (HashMap) mapData.get("kids");
		if (mapTemp != null) {
			retVodInfo.setKidsInfo(new net.cj.cjhv.gs.tving.common.data.CNKidsInfo((String) mapTemp.get("kids_id"),
					(String) mapTemp.get("kids_type_cd"), (String) mapTemp.get("kids_title")));
		}

		ArrayList arrBroadcast = (ArrayList) mapData.get("broadcast_url");

		if (arrBroadcast != null && !arrBroadcast.isEmpty()) {
			// Only the first broadcast URL entry is read; an empty array is skipped.
			mapTemp = (HashMap) arrBroadcast.get(0);

			if (mapTemp != null) {
				retVodInfo.setDrmVodCode((String) mapTemp.get("drm_vod_file_code"));
			}
		}

		mapTemp = (HashMap)mapData.get("view_count");

        if (mapTemp != null) {
            Integer totalCount = (Integer)mapTemp.get("total");

            if (totalCount != null) {
                retVodInfo.setTotalViewCount(totalCount);
            }
            
            Integer dailyCount = (Integer)mapTemp.get("day");

            if (dailyCount != null) {
                retVodInfo.setDailyViewCount(dailyCount);
            }
            
            Integer weeklyCount = (Integer)mapTemp.get("week");

            if (weeklyCount != null) {
                retVodInfo.setWeeklyViewCount(weeklyCount);
            }
        }

        ArrayList supportArray = (ArrayList)mapData.get("support_info");

        String supportInfo = null;

		if (supportArray != null) {
			StringBuffer sb = new StringBuffer();
			int nSize = supportArray.size();

			for (int j = 0; j < nSize; j++) {
				sb.append((String)supportArray.get(j));

				if (j < nSize - 1) {
					sb.append(",");
				}
			}

			supportInfo = sb.toString();
		}

		retVodInfo.setSupportedCodes(supportInfo);

		ArrayList billingIdArray = (ArrayList)mapData.get("billing_package_id");

		String billingPackageIds = null;

		if (billingIdArray != null) {
			if (billingIdArray.size() > 0) {
				retVodInfo.setArrBillingPackageIDs((String[]) billingIdArray.toArray(new String[0]));
			}

			StringBuffer sb = new StringBuffer();
			int nSize = billingIdArray.size();

			for (int j = 0; j < nSize; j++) {
				sb.append((String)billingIdArray.get(j));

				if (j < nSize - 1) {
					sb.append(",");
				}
			}

			billingPackageIds = sb.toString();
		}

		retVodInfo.setBillingPackageIDs(billingPackageIds);

		Object saleStatus = mapData.get("sale_status");
		
		if(saleStatus != null && saleStatus instanceof Integer){
			retVodInfo.setSaleSatus(((Integer) saleStatus).intValue());
		}
		
		// The episode genre is applied last so it wins over program and movie genres.
		if(genre != null && !TextUtils.isEmpty(genre)){
			retVodInfo.setGenre(genre);
		}
		
		return retVodInfo;
	}

	/**
	 * Returns null only for a null map; fillVodInfo runs first so that the fields set after it
	 * take precedence.
	 */
	private CNMovieInfo parseMovieInfo(HashMap mapData) {
		if (mapData == null) {
			return null;
		}

		CNMovieInfo retMovieInfo = new CNMovieInfo();
		retMovieInfo.setManageYN(false);

		fillVodInfo(retMovieInfo, mapData);

		retMovieInfo.setMovieCode((String)mapData.get("code"));
		retMovieInfo.setSeriesCode((String)mapData.get("series_code"));

		if (mapData.get("fan_total_count") != null) {
			retMovieInfo.setTotalFanCount((Integer)mapData.get("fan_total_count"));
		}
		ArrayList<String> directoryArray = (ArrayList<String>)mapData.get("director");

		if(directoryArray != null) {
			if (directoryArray.size() > 0) {
				retMovieInfo.setDirectors(directoryArray.toArray(new String[0]));
			}

		}
		ArrayList actorArray = (ArrayList)mapData.get("actor");
		if (actorArray != null) {
			if (actorArray.size() > 0) {
				retMovieInfo.setActors((String[]) actorArray.toArray(new String[0]));
			}
		}

		retMovieInfo.setCine_same_yn((String) mapData.get("cine_same_yn"));
		retMovieInfo.setFirst_open_yn((String) mapData.get("first_open_yn"));
		retMovieInfo.setDirect_ver_yn((String) mapData.get("direct_ver_yn"));
		retMovieInfo.setUnedit_ver_yn((String) mapData.get("unedit_ver_yn"));
		retMovieInfo.setSpecial_ver_yn((String) mapData.get("special_ver_yn"));
		retMovieInfo.setDub_ver_yn((String) mapData.get("dub_ver_yn"));
		retMovieInfo.setSubtitle_ver_yn((String) mapData.get("subtitle_ver_yn"));
		retMovieInfo.setExtend_ver_yn((String) mapData.get("extend_ver_yn"));
		retMovieInfo.setEvent_yn((String) mapData.get("event_yn"));
		retMovieInfo.setSeason_movie_code((String) mapData.get("season_movie_code"));
		retMovieInfo.setDiscount_yn((String) mapData.get("amt_sale_yn"));
		retMovieInfo.setBill_my_catchon_yn((String) mapData.get("bill_my_catchon_yn"));
		retMovieInfo.setTving_original_yn((String) mapData.get("tving_original_yn"));
		retMovieInfo.setTving_exclusive_yn((String) mapData.get("tving_exclusive_yn"));
		retMovieInfo.setBilling_package_tag((String) mapData.get("billing_package_tag"));
		retMovieInfo.setAppleYn((String) mapData.get("apple_yn"));

		HashMap mapPrice = (HashMap)mapData.get("price");

		if (mapPrice != null) {
			Integer iRentPrice = (Integer)mapPrice.get("rental");

			if(iRentPrice != null) {
				retMovieInfo.setRentalPrice(iRentPrice);
			}

			Integer iSeriesPrice = (Integer)mapPrice.get("collect");

			if(iSeriesPrice != null) {
				retMovieInfo.setCollectPrice(iSeriesPrice);
			}
		}

		HashMap mapTemp = (HashMap)mapData.get("story");

		if (mapTemp != null) {
			retMovieInfo.setSynopsis((String)mapTemp.get("ko"));
		}

		Integer iTemp = (Integer)mapData.get("release_date");

		if (iTemp != null) {
			retMovieInfo.setReleaseDate(iTemp.intValue());
		}

		iTemp = (Integer)mapData.get("product_year");
		retMovieInfo.setProductYear(iTemp);

		String temp = (String)mapData.get("same_code");
		retMovieInfo.setSameCode(temp);

		if (mapData.get("grade_code") != null) {
			// 시청등급 달아주기
			temp = (String) mapData.get("grade_code");

			retMovieInfo.setGradeCode(temp);

			// Only CMMG0400 and CMMG0500 set the adult flag here; other codes leave what
			// fillVodInfo computed.
			if ("CMMG0400".equals(temp) || "CMMG0500".equals(temp)) {
				retMovieInfo.setForAdult(true);
			}

			retMovieInfo.setViewingGrade((String) mapData.get("grade_code"));
		}

		retMovieInfo.setMainCategoryCode((String)mapData.get("category1_code"));

		mapTemp = (HashMap)mapData.get("category1_name");

		if (mapTemp != null) {
			retMovieInfo.setGenre((String)mapTemp.get("ko"));
		}

		ArrayList supportArray = (ArrayList)mapData.get("support_info");

		String supportInfo = null;

		if (supportArray != null) {
			StringBuffer sb = new StringBuffer();
			int nSize = supportArray.size();

			for (int j = 0; j < nSize; j++) {
				sb.append((String)supportArray.get(j));

				if (j < nSize - 1) {
					sb.append(",");
				}
			}

			supportInfo = sb.toString();
		}

		retMovieInfo.setSupportedCodes(supportInfo);

		//ko_cc_yn: "N" or "Y"
		String tempKorYn = (String)mapData.get("ko_cc_yn");
		if(tempKorYn != null){
			if(tempKorYn.equals("Y")){
				retMovieInfo.setKOCC_yn(true);
			}else{
				retMovieInfo.setKOCC_yn(false);
			}
		}else{
			retMovieInfo.setKOCC_yn(false);
		}

		String temp2 = (String)mapData.get("skip_sec");
		if(temp2 != null && !temp2.isEmpty()){
			int nSkipSec = 0;
			try {
				nSkipSec = Integer.parseInt(temp2);
			} catch (Exception e) {
				TvingLog.e(e.getMessage());
			}
			retMovieInfo.setSkipSec(nSkipSec);
		}

		return retMovieInfo;
	}

	/** One curation of a curation response's body.result with its movies (null as parseResult gives null). */
	public MovieCurationVo parseMovieCuration(String strJson) {
		return parseResult(strJson, MovieCurationVo.class);
	}

	public List parseMovieCurations(String strJson){
		List retList = (List)parseRootBody(strJson, new TypeReference<ArrayList<MovieCurationVo>>(){});
		return retList; 
	}

	/**
	 * The answer to a download preparation (prepareDownload): the body's result code and
	 * message, the encrypted download address, expiry, file name and size and DRM package key;
	 * null when the text does not parse or has no body.
	 */
	public net.cj.cjhv.gs.tving.common.data.CNDownloadableInfo refineDownloadableInfo(String strJson) {
		HashMap mapBody = resultBody(strJson);
		if (mapBody == null) return null;
		net.cj.cjhv.gs.tving.common.data.CNDownloadableInfo info = new net.cj.cjhv.gs.tving.common.data.CNDownloadableInfo();
		info.setResultCode(bodyString(mapBody, "result_code"));
		info.setMessage(bodyString(mapBody, "message"));
		info.setEncryptedDownloadUrl(bodyString(mapBody, "download_url"));
		info.setExpireTimeString(bodyString(mapBody, "expire_time"));
		info.setFileName(bodyString(mapBody, "file_name"));
		info.setDrmPackageKey(bodyString(mapBody, "drm_pkg_key"));
		Object size = mapBody.get("file_size");
		if (size instanceof Number) {
			info.setFileSize(((Number) size).longValue());
		} else if (size instanceof String && !TextUtils.isEmpty((String) size)) {
			info.setFileSize(Long.parseLong((String) size));
		}
		return info;
	}

	/**
	 * The answer to a streaming or DRM information request (requestDrmInfo): the body's result code, message and sub message,
	 * the content type, the encrypted check text and the licence servers and assertions (PlayReady, Widevine);
	 * null when the text does not parse or has no body.
	 */
	public net.cj.cjhv.gs.tving.common.data.CNStreamingInfo refineStreamingInfo(String strJson) {
		HashMap mapBody = resultBody(strJson);
		if (mapBody == null) return null;
		net.cj.cjhv.gs.tving.common.data.CNStreamingInfo info = new net.cj.cjhv.gs.tving.common.data.CNStreamingInfo();
		info.setResultCode(bodyString(mapBody, "result_code"));
		info.setResultMessage(bodyString(mapBody, "message"));
		info.setResultSubMessage(bodyString(mapBody, "sub_message"));
		info.setContentType(bodyString(mapBody, "content_type"));
		info.setEncryptedStreamingText(bodyString(mapBody, "validation_text"));
		info.setDrmLicenseServerUrls(bodyStrings(mapBody, "license_server_urls"));
		info.setDrmLicenseAssertion(bodyString(mapBody, "license_assertion"));
		info.setWideVineLicenseServerUrl(bodyStrings(mapBody, "widevine_license_server_urls"));
		info.setWideVineDrmLicenseAssertion(bodyString(mapBody, "widevine_license_assertion"));
		return info;
	}

	/**
	 * The offer of an offering product answer's body.result: [0] the package, [1] the product (the purchase offer
	 * view's order), handed to the listener at once as a CNProductInfo[] (null when there are none).
	 */
	public void parseProductInfo(String strJson, CNParserListener listener) {
		ArrayList<net.cj.cjhv.gs.tving.common.data.CNProductInfo> items = resultItems(strJson, mapItem -> {
			net.cj.cjhv.gs.tving.common.data.CNProductInfo info = new net.cj.cjhv.gs.tving.common.data.CNProductInfo();
			info.setPackageId(bodyInt(mapItem, "package_id"));
			info.setPackageName(bodyString(mapItem, "package_name"));
			info.setProductId(bodyInt(mapItem, "product_id"));
			info.setProductName(bodyString(mapItem, "product_name"));
			info.setProductDuration(bodyInt(mapItem, "product_duration"));
			info.setProductDurationText(bodyString(mapItem, "product_duration_text"));
			info.setProductDescriptionShort(bodyString(mapItem, "product_description_short"));
			info.setPrice(bodyInt(mapItem, "price"));
			info.setRentalPrice(bodyInt(mapItem, "rental_price"));
			info.setRentalDuration(bodyInt(mapItem, "rental_duration"));
			info.setRecurPrice(bodyInt(mapItem, "recur_price"));
			info.setRecursiveBillingFlag(bodyInt(mapItem, "recursive_billing_flag"));
			info.setPrivideType(bodyInt(mapItem, "provide_type"));
			info.setOfferable("Y".equals(bodyString(mapItem, "offerable_yn")));
			info.setOfferType(bodyInt(mapItem, "offer_type"));
			info.setHasPremission(bodyInt(mapItem, "permission"));
			info.setIsPurchase1Item(bodyString(mapItem, "purchase_1item_yn"));
			info.setDownloadYN(bodyString(mapItem, "download_yn"));
			info.setIsAvailableUserDownlaod(bodyString(mapItem, "available_download_yn"));
			info.setRemainDay(bodyString(mapItem, "remain_day"));
			return info;
		});
		listener.onParsingComplete(items == null ? null : items.toArray(new net.cj.cjhv.gs.tving.common.data.CNProductInfo[0]));
	}

	/** A gifting answer's body.result: whether the content sells as a unit (gift) and its service duration, as a CNStreamingInfo. */
	public void parseGiftInfo(String strJson, CNParserListener listener) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		net.cj.cjhv.gs.tving.common.data.CNStreamingInfo info = null;
		if (result instanceof HashMap) {
			info = new net.cj.cjhv.gs.tving.common.data.CNStreamingInfo();
			info.setIsAvailablePurchaseUnitProduct("Y".equals(bodyString((HashMap) result, "available_yn")));
			info.setServiceDuration(bodyString((HashMap) result, "service_duration"));
		}
		listener.onParsingComplete(info);
	}

	private static String[] bodyStrings(HashMap map, String key) {
		Object value = map.get(key);
		if (!(value instanceof List)) return null;
		List list = (List) value;
		String[] strings = new String[list.size()];
		for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(list.get(i));
		return strings;
	}

	private static String bodyString(HashMap map, String key) {
		Object value = map.get(key);
		return value == null ? null : String.valueOf(value);
	}

	public CNGCMMessageInfo parseGcmMessage(String strJson) {
		if (strJson == null || strJson.isEmpty()) {
			return null;
		}

		try {
			HashMap mapResult = parseJsonMap(strJson);

			if(mapResult == null) {
				return null;
			}

			CNGCMMessageInfo item = new CNGCMMessageInfo();

			item.setTitle((String)mapResult.get("title"));
			item.setContents((String)mapResult.get("contents"));
			item.setImageUrl((String)mapResult.get("image"));
			item.setAppUrlScheme((String)mapResult.get("app_url_scheme"));
			item.setAcceptLogUrl((String)mapResult.get("accept_log_url"));
			ArrayList buttonArray = (ArrayList)mapResult.get("button");
			
			item.setNoticeType((String)mapResult.get("notice_type"));
			item.setSkinType((String)mapResult.get("skin_type"));
			item.setBarImage((String)mapResult.get("bar_image"));
			item.setSubTitle((String)mapResult.get("sub_title"));
			item.setSubContents((String)mapResult.get("sub_contents"));
			item.setArriveLogUrl((String)mapResult.get("arrive_log_url"));
			item.setErrorLogUrl((String)mapResult.get("error_log_url"));
			
			if (buttonArray != null && buttonArray.size() > 0) {
				ArrayList<Map<String, String>> arrButtons = new ArrayList<Map<String, String>>();
				HashMap mapButton;
				Map<String, String> buttonObj;

				for (int i = 0; i < buttonArray.size(); i++) {
					mapButton = (HashMap)buttonArray.get(i);
					
					buttonObj = new HashMap<String, String>();
					buttonObj.put("text", (String)mapButton.get("text"));
					buttonObj.put("mapping_type", (String)mapButton.get("mapping_type"));
					
					// tvingapp:// 스키마가 붙지 않아서 오는 경우
					String scheme = (String)mapButton.get("app_url_scheme");
					if(scheme != null && !scheme.startsWith("tvingapp://")) {
						scheme = "tvingapp://" + scheme;
					}
					buttonObj.put("app_url_scheme", scheme);
					buttonObj.put("accept_log_url", (String)mapButton.get("accept_log_url"));
					buttonObj.put("media_info", (String)mapButton.get("media_info"));
					
					arrButtons.add(buttonObj);
				}
				
				item.setArrButtons(arrButtons);
			}
			
			return item;
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
		}

		return null;
	}
	
	/**
	 * Returns 0 when parsing fails, when body or total_count is missing, or when the value is not
	 * an Integer; the null body case is handled by the catch.
	 */
	public int parseTotalCount(String json){
		HashMap mapJson = parseJsonMap(json);
		if (mapJson == null) return 0;
		
		HashMap body = (HashMap)mapJson.get("body");
		int value = 0;
		try {
			value = (Integer) body.get("total_count");
		} catch (Exception e) {
			TvingLog.e(e.getMessage());
		}

		return value; 
	}
	
	public CNMovieInfo parseMovieDetail(String strJson) {
		HashMap mapResult = parseJsonMap(strJson);

		if (mapResult == null) {
			return null;
		}
		
		HashMap mapBody = (HashMap)mapResult.get("body");
		
		if (mapBody == null) {
			return null;
		}
		
		HashMap mapMovie = (HashMap)mapBody.get("movie");
		
		if (mapMovie == null) {
			return null;
		}

		CNMovieInfo movieInfo = parseMovieInfo(mapMovie);
		String temp = (String)mapBody.get("movie_horizontal_image");

		movieInfo.setHorizontalImageUrl(temp);

		temp = (String)mapBody.get("movie_vertical_image");
		movieInfo.setVerticalImageUrl(temp);

		String gradeCode = movieInfo.getGradeCode();

		// Overrides the adult flag from the grade code only, so a non-adult grade clears an
		// adult_yn of Y.
		movieInfo.setForAdult("CMMG0400".equals(gradeCode) || "CMMG0500".equals(gradeCode));
		
		HashMap mapViewCount = (HashMap)mapBody.get("view_count");

		if (mapViewCount != null) {
			Integer totalCount = (Integer)mapViewCount.get("total");

			if (totalCount != null) {
				movieInfo.setTotalViewCount(totalCount);
			}
            
            Integer dailyCount = (Integer)mapViewCount.get("day");

            if (dailyCount != null) {
            	movieInfo.setDailyViewCount(dailyCount);
            }
            
            Integer weeklyCount = (Integer)mapViewCount.get("week");

            if (weeklyCount != null) {
            	movieInfo.setWeeklyViewCount(weeklyCount);
            }
		}
		
		List<String> billingPackageIds = (List)mapBody.get("billing_package_id");
		if (billingPackageIds != null && billingPackageIds.size() > 0){
			movieInfo.setArrBillingPackageIDs((String[]) billingPackageIds.toArray(new String[0]));
		}
		
		ArrayList supportArray = (ArrayList)mapBody.get("support_info");
		
		String supportInfo = null;
		
		if (supportArray != null) {
			StringBuffer sb = new StringBuffer();
			
			int nSize = supportArray.size();
			
			for (int j = 0; j < nSize; j++) {
				sb.append((String)supportArray.get(j));
				
				if (j < nSize - 1) {
					sb.append(",");
				}
			}
			
			supportInfo = sb.toString();
		}
		
		movieInfo.setSupportedCodes(supportInfo);

		movieInfo.setIsFanContent(("Y".equals((String)mapBody.get("fan_yn"))) ? true : false);
		
		return movieInfo;
	}

	public ArrayList parseMovieList(String strJson) {
		HashMap mapResult = parseJsonMap(strJson);
		
		if(mapResult == null){
			return null;
		}

		HashMap mapBody = (HashMap)mapResult.get("body");
		ArrayList arrList = null;
		HashMap mapResultItem;
		CNMovieInfo movieInfo;
		String strValue;
		HashMap mapTemp;

		Object obj;
		if (mapBody == null) {
			return null;
		}

		ArrayList arrData = (ArrayList)mapBody.get("result");

		// An empty result array gives null, not an empty list.
		if (arrData == null || arrData.size() == 0) {
			return null;
		}

		arrList = new ArrayList();

		for (int i = 0; i < arrData.size(); i++) {
			mapResultItem = (HashMap)arrData.get(i);
			mapTemp = (HashMap) mapResultItem.get("movie");

			if (mapTemp != null) {
				movieInfo = parseMovieInfo(mapTemp);
				strValue = movieInfo.getGradeCode();
				movieInfo.setForAdult("CMMG0400".equals(strValue) || "CMMG0500".equals(strValue));
				
				mapTemp = (HashMap)mapResultItem.get("view_count");

				if (mapTemp != null) {
					Integer totalCount = (Integer)mapTemp.get("total");

					if (totalCount != null) {
						movieInfo.setTotalViewCount(totalCount);
					}
		            
		            Integer dailyCount = (Integer)mapTemp.get("day");

		            if (dailyCount != null) {
		            	movieInfo.setDailyViewCount(dailyCount);
		            }
		            
		            Integer weeklyCount = (Integer)mapTemp.get("week");

		            if (weeklyCount != null) {
		            	movieInfo.setWeeklyViewCount(weeklyCount);
		            }
				}
				
				ArrayList arrTemp = (ArrayList)mapResultItem.get("support_info");
				
				strValue = null;
				
				if (arrTemp != null) {
					StringBuffer sb = new StringBuffer();
					int nSize = arrTemp.size();
					
					for (int j = 0; j < nSize; j++) {
						sb.append((String)arrTemp.get(j));
						
						if (j < nSize - 1) {
							sb.append(",");
						}
					}
					
					strValue = sb.toString();
				}
				
				movieInfo.setSupportedCodes(strValue);

				// has_more belongs to the body, so every item in the list gets the same value.
				obj = mapBody.get("has_more");
				movieInfo.setHasMoreList("Y".equals((String) obj) ? true : false);
				
				obj = mapResultItem.get("sale_status");
				
				if(obj != null && obj instanceof Integer){
					movieInfo.setSaleSatus(((Integer) obj).intValue());
				}
				
				arrTemp = (ArrayList)mapResultItem.get("billing_package_id");
				
				if (arrTemp != null) {
					if (arrTemp.size() > 0) {
						movieInfo.setArrBillingPackageIDs((String[])arrTemp.toArray(new String[0]));
					} 
					
					StringBuffer sb = new StringBuffer();
					int nSize = arrTemp.size();
					
					for (int j = 0; j < nSize; j++) {
						sb.append((String)arrTemp.get(j));
						
						if (j < nSize - 1) {
							sb.append(",");
						}
					}
					
					movieInfo.setBillingPackageIDs(sb.toString());
				}
				
				arrList.add(movieInfo);
			}
		}
		
		// Clears only the top-level map; the parsed items still hold their values.
		mapResult.clear();
		
		return arrList;
	}
	
	/** The VOD items of a list response's body.result (null when there are none), each marked with the body's has_more. */
	public ArrayList<CNVodInfo> parseVodList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		if (arrData == null || arrData.isEmpty()) return null;
		boolean hasMore = "Y".equals(mapBody.get("has_more"));
		ArrayList<CNVodInfo> list = new ArrayList<>();
		for (Object item : arrData) {
			if (!(item instanceof HashMap)) continue;
			CNVodInfo vodInfo = parseVodInfo((HashMap) item);
			vodInfo.setHasMoreList(hasMore);
			list.add(vodInfo);
		}
		return list;
	}

	/**
	 * The purchased (used) VODs of a purchase or use list's body.result (null when there are none): each one's charge
	 * number, status, purchase and expiry times, payment type, downloads left and the list's total (body.total_count), with
	 * its movie (a movie block) or its episode (a program block and the episode's code, name and number).
	 */
	public ArrayList<CNVodUseInfo> parseVodUseList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		final int total = mapBody != null && mapBody.get("total_count") instanceof Number ? ((Number) mapBody.get("total_count")).intValue() : 0;
		return resultItems(mapBody, mapItem -> {
			CNVodUseInfo info = new CNVodUseInfo();
			info.setTotalCount(total);
			info.setChargeno(String.valueOf(mapItem.get("chargeno")));
			info.setStatus(String.valueOf(mapItem.get("status")));
			info.setRegdate((String) mapItem.get("regdate"));
			info.setExpdate((String) mapItem.get("expdate"));
			info.setPMtype((String) mapItem.get("pmtype"));
			if (mapItem.get("vod_down_remain_time") instanceof Number) info.setVodDownRemainTime(((Number) mapItem.get("vod_down_remain_time")).intValue());
			HashMap mapMovie = (HashMap) mapItem.get("movie");
			CNVodInfo content;
			if (mapMovie != null) {
				CNMovieInfo movieInfo = parseMovieInfo(mapMovie);
				info.setMovieInfo(movieInfo);
				content = movieInfo;
			} else {
				CNProgramInfo programInfo = new CNProgramInfo();
				HashMap mapProgram = (HashMap) mapItem.get("program");
				if (mapProgram != null) fillVodInfo(programInfo, mapProgram);
				HashMap mapEpisode = (HashMap) mapItem.get("episode");
				if (mapEpisode != null) {
					programInfo.setEpisodeCode((String) mapEpisode.get("code"));
					HashMap mapName = (HashMap) mapEpisode.get("name");
					if (mapName != null) programInfo.setEpisodeName((String) mapName.get("ko"));
					if (mapEpisode.get("frequency") instanceof Number) programInfo.setFrequency(((Number) mapEpisode.get("frequency")).intValue());
				}
				info.setProgramInfo(programInfo);
				content = programInfo;
			}
			info.setName(content.getName());
			info.setIsDRM(content.isDRM());
			return info;
		});
	}

	/** The purchases of a billing inquiry's body.result (null when there are none). */
	public ArrayList<CNUserBuyInfo> parseUserBuyInfoList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		if (arrData == null || arrData.isEmpty()) return null;
		ArrayList<CNUserBuyInfo> list = new ArrayList<>();
		for (Object item : arrData) {
			if (!(item instanceof HashMap)) continue;
			HashMap map = (HashMap) item;
			CNUserBuyInfo info = new CNUserBuyInfo();
			if (map.get("chargeno") instanceof Number) info.setChargeno(((Number) map.get("chargeno")).longValue());
			if (map.get("prodid") instanceof Number) info.setProdid(((Number) map.get("prodid")).intValue());
			if (map.get("price") instanceof Number) info.setPrice(((Number) map.get("price")).intValue());
			if (map.get("status") instanceof Number) info.setStatus(((Number) map.get("status")).intValue());
			info.setProdname((String) map.get("prodname"));
			info.setDispprodname((String) map.get("dispprodname"));
			info.setCmsitemid((String) map.get("cmsitemid"));
			info.setPmtype((String) map.get("pmtype"));
			info.setGiftFlag(map.get("giftflag") == null ? "" : (String) map.get("giftflag"));
			info.setProvideFlag((String) map.get("provideflag"));
			info.setRegdate((String) map.get("regdate"));
			info.setExpdate((String) map.get("expdate"));
			list.add(info);
		}
		return list;
	}

	/** The cash charges of a cash inquiry's body.result (null when there are none). */
	public ArrayList<CNUserBuyCashInfo> parseUserBuyCashList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		if (arrData == null || arrData.isEmpty()) return null;
		ArrayList<CNUserBuyCashInfo> list = new ArrayList<>();
		for (Object item : arrData) {
			if (!(item instanceof HashMap)) continue;
			HashMap map = (HashMap) item;
			CNUserBuyCashInfo info = new CNUserBuyCashInfo();
			if (map.get("cashno") instanceof Number) info.setCashno(((Number) map.get("cashno")).longValue());
			if (map.get("cashamt") instanceof Number) info.setCashamt(((Number) map.get("cashamt")).intValue());
			if (map.get("remaincashamt") instanceof Number) info.setRemaincashamt(((Number) map.get("remaincashamt")).intValue());
			if (map.get("totalpayamt") instanceof Number) info.setTotalpayamt(((Number) map.get("totalpayamt")).intValue());
			if (map.get("status") instanceof Number) info.setStatus(((Number) map.get("status")).intValue());
			if (map.get("usestate") instanceof Number) info.setUsestate(((Number) map.get("usestate")).intValue());
			info.setPaytoolname((String) map.get("paytoolname"));
			info.setYmd((String) map.get("ymd"));
			info.setEymd((String) map.get("eymd"));
			info.setRegdate((String) map.get("regdate"));
			list.add(info);
		}
		return list;
	}

	/** The channels of a list response's body.result (null when there are none). */
	public ArrayList<CNChannelInfo> parseChannelList(String strJson) {
		HashMap mapBody = resultBody(strJson);
		ArrayList arrData = mapBody == null ? null : (ArrayList) mapBody.get("result");
		if (arrData == null || arrData.isEmpty()) return null;
		boolean hasMore = "Y".equals(mapBody.get("has_more"));
		ArrayList<CNChannelInfo> list = new ArrayList<>();
		for (Object item : arrData) {
			CNChannelInfo channelInfo = item instanceof HashMap ? parseChannelInfo((HashMap) item) : null;
			if (channelInfo == null) continue;
			channelInfo.setHasMoreList(hasMore);
			list.add(channelInfo);
		}
		return list;
	}

	/** The TTV status of the intro's answer (body.result: ttv_mode, login_check, ttv_url), off the calling thread; null when it has none. */
	public void parseTtvInfo(final String strJson, CNParserListener listener) {
		refineAsync(listener, () -> {
			HashMap mapBody = resultBody(strJson);
			HashMap mapResult = mapBody == null ? null : (HashMap) mapBody.get("result");
			if (mapResult == null) return null;
			CNTTVInfo info = new CNTTVInfo();
			info.setTtvMode((String) mapResult.get("ttv_mode"));
			info.setLoginCheck((String) mapResult.get("login_check"));
			info.setTtvUrl((String) mapResult.get("ttv_url"));
			return info;
		});
	}

	/** The server info of the intro's answer (body.result: the version in progress, its use, its host and the service host); null when it has none. */
	public CNServerInfo parseServerInfo(String strJson) {
		HashMap mapBody = resultBody(strJson);
		HashMap mapResult = mapBody == null ? null : (HashMap) mapBody.get("result");
		if (mapResult == null) return null;
		CNServerInfo info = new CNServerInfo();
		info.setAndIngVer((String) mapResult.get("and_ing_ver"));
		info.setAndIngIsyn((String) mapResult.get("and_ing_isyn"));
		info.setIngHost((String) mapResult.get("ing_host"));
		info.setSerHost((String) mapResult.get("ser_host"));
		return info;
	}

	/** The boot infos of a boot answer's body.result: current version, update type and URL, block state and messages. */
	public ArrayList<CNAppBootInfo> parseBootInfo(String strJson) {
		return resultItems(strJson, mapItem -> {
			CNAppBootInfo info = new CNAppBootInfo();
			info.m_cur_ver = (String) mapItem.get("cur_ver");
			info.m_upd_url = (String) mapItem.get("upd_url");
			info.m_Update_Type = (String) mapItem.get("update_type");
			info.m_isBlock = (String) mapItem.get("is_block");
			info.m_blockMsg = (String) mapItem.get("block_msg");
			info.m_notify = (String) mapItem.get("notify");
			if (mapItem.get("category_version") instanceof Number) info.category_version = ((Number) mapItem.get("category_version")).intValue();
			if (mapItem.get("category") instanceof HashMap) keepCategories((HashMap) mapItem.get("category"), info.category_version);
			return info;
		});
	}

	/** Keeps the boot answer's categories (the drawer's groups and their filters) and their version in the preferences. */
	private void keepCategories(HashMap category, int version) {
		try {
			net.cj.cjhv.gs.tving.common.util.PrefUtil.putString("CATEGORY", new ObjectMapper().writeValueAsString(category));
			net.cj.cjhv.gs.tving.common.util.PrefUtil.putInt("CATEGORY_VERSION", version);
		} catch (IOException e) {
			TvingLog.e(e.getMessage());
		}
	}

	/** The categories the boot answer left (group key to its categories or its filter), or null when none are kept. */
	public HashMap<String, Object> getCategoryMap(android.content.Context context) {
		return parseJsonMap(net.cj.cjhv.gs.tving.common.util.PrefUtil.getString("CATEGORY"));
	}

	/** The TVING TV channels of a list answer (parseChannelList), to the listener on the main thread. */
	public void request(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseChannelList(strJson));
	}

	/** The banners (CNBannerInfo) of a banner list answer, to the listener on the main thread. */
	public void requestData(final String strJson, final CNParserListener listener) {
		refineAsync(listener, () -> parseResultList(strJson, net.cj.cjhv.gs.tving.common.data.CNBannerInfo.class));
	}

	/** The home's sections of a home exposure answer's body.result. */
	public ArrayList<CNHomeExposureInfo> parseHomeExposureInfo(String strJson) {
		return resultItems(strJson, mapItem -> {
			CNHomeExposureInfo info = new CNHomeExposureInfo();
			info.setExpose_cd((String) mapItem.get("expose_cd"));
			info.setExpose_nm((String) mapItem.get("expose_nm"));
			info.setExpose_type((String) mapItem.get("expose_type"));
			if (mapItem.get("expose_ord") instanceof Number) info.setExpose_ord(((Number) mapItem.get("expose_ord")).intValue());
			info.setLogin_yn((String) mapItem.get("login_yn"));
			info.setPay_yn((String) mapItem.get("pay_yn"));
			info.setApi_param((String) mapItem.get("api_param_app"));
			info.setApi_oper((String) mapItem.get("api_oper"));
			info.setMore_type((String) mapItem.get("more_type_app"));
			info.setMore_url((String) mapItem.get("more_url_app"));
			return info;
		});
	}

	/** The program name in a channel info response's body.result (asked with option "next": the channel's next program), or null. */
	public String parseNextProgramName(String strJson) {
		HashMap mapBody = resultBody(strJson);
		Object result = mapBody == null ? null : mapBody.get("result");
		if (result instanceof ArrayList && !((ArrayList) result).isEmpty()) result = ((ArrayList) result).get(0);
		Object program = result instanceof HashMap ? ((HashMap) result).get("program") : null;
		return program instanceof HashMap ? (String) ((HashMap) program).get("name") : null;
	}

	private HashMap resultBody(String strJson) {
		HashMap mapResult = parseJsonMap(strJson);
		return mapResult == null ? null : (HashMap) mapResult.get("body");
	}

	public QnaAnswerVo parseQnaAnswer(String strJson){
		try{
			ObjectMapper objectMapper = new ObjectMapper();
			QnaAnswerVo itemVo = objectMapper.readValue(strJson, QnaAnswerVo.class);
			return itemVo;
		}catch(IOException e){
			TvingLog.e(e.getMessage());
		}
		return null;
	}
	
	public CNVodInfo parseVodDetail(String strJson) {
		HashMap mapResult = parseJsonMap(strJson);

		if (mapResult == null) {
			return null;
		}
		
		mapResult = (HashMap)mapResult.get("body");
		
		if (mapResult == null) {
			return null;
		}
		
		return parseVodInfo(mapResult);
	}

	/** The keywords of a list response's body.result (recommended keywords), parsed off the calling thread. */
	public void parseRecommendList(int requestCode, final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseResultList(strJson, String.class));
	}

	/** The keywords of an autocomplete response's body.result, parsed off the calling thread. */
	public void parse(int requestCode, final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> parseResultList(strJson, String.class));
	}

	/**
	 * A search response's sections, parsed off the calling thread: the program, live, channel,
	 * movie, clip and mall results (SearchProgramVo, SearchLiveVo, SearchChannelVo, SearchMovieVo,
	 * SearchClipVo, SearchTvingMallVo) in that order, each null when the answer lacks it; null when
	 * the header is no success or the text does not parse.
	 */
	public void parseSearchResult(final String strJson, final ResultHandler listener) {
		parseAsync(listener, () -> {
			org.codehaus.jackson.map.ObjectMapper mapper = new org.codehaus.jackson.map.ObjectMapper();
			org.codehaus.jackson.JsonNode root = mapper.readTree(strJson);
			if (root == null || root.path("header").path("status").getIntValue() != 200) return null;
			org.codehaus.jackson.JsonNode result = root.path("body").path("result");
			if (!result.isObject()) return null;
			net.cj.cjhv.gs.tving.view.scaleup.vo.RootSearchVo search = mapper.readValue(result, net.cj.cjhv.gs.tving.view.scaleup.vo.RootSearchVo.class);
			return new Object[] {
					searchSection(mapper, search.programRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchProgramVo.class),
					searchSection(mapper, search.schRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchLiveVo.class),
					searchSection(mapper, search.pipTvRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchChannelVo.class),
					searchSection(mapper, search.vodMVRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchMovieVo.class),
					searchSection(mapper, search.pickClipRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchClipVo.class),
					searchSection(mapper, search.tvingmallRsb, net.cj.cjhv.gs.tving.view.scaleup.vo.SearchTvingMallVo.class)};
		});
	}

	private static <T> T searchSection(org.codehaus.jackson.map.ObjectMapper mapper, org.codehaus.jackson.JsonNode section, Class<T> type) throws IOException {
		return section == null || section.isNull() ? null : mapper.readValue(section, type);
	}
}
