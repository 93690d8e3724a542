package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNTvingTalkMessage;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.presenter.processor.CNTvingTalkProcessor;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;

/**
 * 동영상 플레이어에서 보여주는 티빙톡 목록
 */
class CNMiniPlayerTvingTalkListView extends CNListWithMoreSeeView {
  /** 현재 보여지고 있는 VOD 정보 */
  private CNVodInfo vodInfo;

  /** 목록 전체 데이터 (로드한 모든 페이지.) */
  private ArrayList<CNTvingTalkMessage> messages;

  /** 1페이지 모드에서 표시하지 않고 보관한 티빙톡 메시지 정보 */
  private ArrayList<CNTvingTalkMessage> overflowMessages;

  /** 데이터 관리자 */
  private CNTvingTalkProcessor presenter;

  /** 데이터 관련 컨트롤러가 보낸 데이터 한 묶음을 (및 작업 결과를) 수신하는 콜백 */
  private CNTvingTalkProcessor.ITvingTalkMsgListListener presenterCallback = new CNTvingTalkProcessor.ITvingTalkMsgListListener() {
    // Receives one page of messages. The view list and the messages field must stay in the same
    // order, because click handling looks up a row's message by its index.
    @Override
    public void onMessages(ArrayList<CNTvingTalkMessage> messages) {
      // In page 2 mode, the messages held back while page 1 showed only 5 are added first. That
      // way they appear before the page-2 items.
      if (pageMode == 2) {
        // 이전에 보관해 둔 메시지들을 다시 채워넣는다.
        for (CNTvingTalkMessage message : overflowMessages) {
          addMessageView(message, -1);
        }
      }

      //
      // 전달받은 목록 데이터를 이 View 에 담아서 표시한다.
      //
      boolean hasMoreList = false;
      if (messages != null) {
        int size = messages.size();
        CNTvingTalkMessage message;

        // 페이지 모드에 따라 달리 처리한다.
        //
        // - 1페이지 모드. 5개만 표시.
        // - 2페이지 이상 모드. 전체 다 표시.
        for (int i = 0; i < size; i++) {
          message = messages.get(i);
          CNMiniPlayerTvingTalkListView.this.messages.add(message);

          if (CNMiniPlayerTvingTalkListView.this.pageMode == 1) {
            if (i < 5) {
              addMessageView(message, -1);
            } else {
              overflowMessages.add(message);
            }
          } else {
            addMessageView(message, -1);
          }
        }

        // '더 보기' 표시 필요 여부.
        if (CNMiniPlayerTvingTalkListView.this.pageMode == 1) {
          // In page 1 mode, "more" depends only on whether anything was held back. In later modes
          // it comes from the flag on the first message of the batch.
          hasMoreList = (CNMiniPlayerTvingTalkListView.this.messages.size() > 5);
        } else {
          if (messages.size() > 0) {
            hasMoreList = (messages.get(0).hasMoreList());
          }
        }
      }

      // '더 보기' 표시 조정
      finishLoading(hasMoreList);

      // '데이터가 없습니다' 표시 조정
      int v = (getListCount() <= 0) ? VISIBLE : GONE;
      setEmptyViweVisibility(v);
    }

    @Override
    public void onMessagesDeleted(int nReqId) {
      // the row went when the delete was asked (removeMessage)
    }
  };

  /**
   * Receives messages that arrived after the list was loaded. Each one goes on top, and the list
   * is kept at 5 visible rows.
   */
  private CNTvingTalkProcessor.ITvingTalkNewMessageObserver newMessageCallback = new CNTvingTalkProcessor.ITvingTalkNewMessageObserver() {
    @Override
    public void onNewMessages(ArrayList<CNTvingTalkMessage> messages) {
      if (messages != null) {
        // 추가 전의 목록 갯수
        int listSize = getListCount();

        // 수신 메시지들을 정렬.
        Collections.sort(messages);

        // 1. 신규 메시지를 리스트로 추가한다.
        int size = messages.size();
        int index;

        for (int i = 0; i < size; i++) {
          CNTvingTalkMessage newMessage = messages.get(i);

          if (newMessage != null) {
            addMessageView(newMessage, 0);
            CNMiniPlayerTvingTalkListView.this.messages.add(0, newMessage);
            // Rows shift down after an insert at 0, so every row's index tag is renewed before any
            // index is used.
            updateItemIndices();

            int currentCount = getListCount();
            // A 6th row pushes out the bottom row. In page 1 mode that row's message goes to the
            // front of overflowMessages, so "more" can show it again later.
            if (currentCount > 5) {
              index = currentCount - 1;
              removeListItem(index);

              if (pageMode == 1 && CNMiniPlayerTvingTalkListView.this.messages.size() > 5) {
                // This read happens after the insert at 0, so this index in messages points at the
                // message whose row was just removed.
                CNTvingTalkMessage removedMessage = CNMiniPlayerTvingTalkListView.this.messages.get(index);
                overflowMessages.add(0, removedMessage);
              }
            }
          }
        }

        // '데이터가 없습니다' 표시 조정
        if (listSize <= 0) {
          setEmptyViweVisibility(GONE);
        }
      }
    }
  };

  /** 한정적 갯수 또는 TvingTalk 전체 결과 갯수 표시에 따른 작업 모드 */
  private int pageMode;

  /**
   * 컨트롤러 콜백
   */
  private IViewMessageReceiver listener;

  /** 이 클래스에서 할당한 항목 아이콘들의 보임 여부 */
  private int profileVisibility;

  /** 생성자 (코드) */
  public CNMiniPlayerTvingTalkListView(Context context) {
    this(context, null);
  }

  /** 생성자 (XML) */
  public CNMiniPlayerTvingTalkListView(Context context, AttributeSet attrs) {
    super(context, attrs);

    presenter = new CNTvingTalkProcessor(context);
    // Both listeners are registered before any request can be made, so no reply is missed.
    presenter.setMessageListener(presenterCallback);
    presenter.setNewMessageObserver(newMessageCallback);

    messages = new ArrayList<CNTvingTalkMessage>();
    overflowMessages = new ArrayList<CNTvingTalkMessage>();

    // '데이터가 없습니다' 항목을 추가한다. 등장 여부는 설정에 따라 조정한다.
    View emptyView = inflate(context, R.layout.layout_empty_view, null);
    setEmptyView(emptyView);

    // 프로필 사진 등장 여부 기록
    profileVisibility = VISIBLE;
  }

  /** 이 View 를 관리하는 컨트롤러 설정 */
  public void setViewMessageReceiver(IViewMessageReceiver listener) {
    this.listener = listener;
  }

  /**
   * '데이터가 없습니다' 항목에 보여줄 메시지를 설정한다.
   *
   * @param message 메시지
   */
  public void setEmptyText(String message) {
    if (message == null) {
      message = "";
    }

    View emptyView = getEmptyView();
    if (emptyView != null) {

      TextView messageView = (TextView) emptyView.findViewById(R.id.tv_message);
      if (messageView != null) {
        messageView.setText(message);
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    // After this, presenter is null. Methods that reach presenter, such as reload2, requestPage,
    // removeMessage and sendVodRequest, must not run once the view is detached.
    presenter.destroy();
    presenter = null;

    super.onDetachedFromWindow();
  }

  /**
   * VOD 정보를 기준으로 티빙톡 메시지를 불러온다.
   *
   * @param vodInfo VOD 정보
   */
  void setContentInfo(CNBaseContentInfo vodInfo) {
    // A null VOD is ignored, and the previous VOD and list stay as they are.
    if (vodInfo == null) {
      return;
    }

    // VOD 정보. 이 View 가 어떤 VOD 를 기준으로 데이터를 불러와야 하는가?
    this.vodInfo = toVodInfo(vodInfo);

    // 완전 리로드.
    refreshTvingTalk();
  }

  /** CNBaseContentInfo 에서 CNVodInfo 정보를 추출. */
  private CNVodInfo toVodInfo(CNBaseContentInfo vodInfo) {
    CNVodInfo r = null;

    // For a channel, its included content is used. Anything else is cast directly, so a type other
    // than CNVodInfo throws ClassCastException.
    if (vodInfo instanceof CNChannelInfo) {
      CNChannelInfo channelInfo = (CNChannelInfo) vodInfo;
      r = channelInfo.getIncludingContent();
    } else {
      r = (CNVodInfo) vodInfo;
    }

    return r;
  }

  /** 완전 리로드 */
  void refreshTvingTalk() {
    // 페이지 번호
    pageMode = 0;

    // 목록 비우기
    clearListItems();
    messages.clear();
    overflowMessages.clear();

    // 첫 페이지 요청
    int count = 10;
    requestPage(count);
  }

  /**
   * 다음 페이지의 티빙톡 메시지를 요청한다.
   */
  private void requestPage(int messageCount) {
    // pageMode grows only when a request is actually sent. It doubles as the page number passed to
    // the presenter.
    if (vodInfo != null) {
      // '더 보기' 버튼 상태 로딩중으로 표시
      showLoading();

      pageMode += 1;          // 다음 페이지.

      // 보고 싶은 페이지를 요청
      presenter.requestTalkList(vodInfo, pageMode, messageCount);
    }
  }

  private void removeMessage(int sequence) {
    presenter.requestTalkDelete(sequence);

    // The row and the message are removed at the same index so they stay aligned.
    // 1. 목록에서 제거.
    int index = indexOfSequence(sequence);
    if (index >= 0) {
      removeListItem(index);
      messages.remove(index);
    }

    // 2. 목록의 항목들을 조정한다.
    updateItemIndices();
  }

  /**
   * Returns the position of the first message with this sequence, or -1 if none matches.
   */
  private int indexOfSequence(int sequence) {
    int r = -1;

    if (messages != null) {
      int size = messages.size();

      for (int i = 0; i < size; i++) {
        CNTvingTalkMessage message = messages.get(i);

        if (message.getSequence() == sequence) {
          r = i;
          break;
        }
      }
    }

    return r;
  }

  /**
   * 이 View 가 관리하고 있는 목록에서 '티빙톡 메시지 구분번호'를 기준으로 항목을 찾아 삭제한다.
   *
   * @param sequence 티빙톡 메시지 구분번호
   */
  public void deleteTvintTalk(int sequence) {
    // Negative sequences are ignored.
    if (sequence > -1) {
      removeMessage(sequence);
    }
  }

  /**
   * VOD 정보를 기반으로 Talk List 정보를 요청한다.
   * */
  void startPolling() {
    if (vodInfo != null) {
      presenter.startPolling(vodInfo);
    }
  }

  /** '더 보기' 버튼 클릭시 호출됨. */
  @Override
  protected void onMoreSeeClick() {
    int count = 10;
    requestPage(count);

    // 외부(액티비티)에 알림
    if (listener != null) {
      // The event is sent even when no VOD is set and no page was requested.
      listener.onMessageFromView(1300, "/listmore/tvingtalk");
    }
  }

  /** 메시지 항목 View 를 만들어 목록에 추가한다. */
  private void addMessageView(CNTvingTalkMessage message, int position) {
    // 1. 항목을 만든다
    TalkItemView itemView = new TalkItemView(getContext());
    itemView.bind(message);

    // 2. 목록에 추가한다.
    if (position > -1) {
      itemView.setIndex(position);
      insertListItem(itemView, position);
    } else {
      itemView.setIndex(getListCount());
      addListItem(itemView);
    }
  }

  /**
   * 팬 상세 정보를 보여주는 화면을 연다.
   *
   * @param user 팬 상세 정보 화면에서 표시할 유저 정보
   */
  private void openProfile(CNTvingTalkMessage user) {
    if (user == null) {
      return;
    }

    CNFanInfo fan = new CNFanInfo();
    fan.setUserName(user.getUserName());
    fan.setUserNumber(user.getUserNumber());

    Intent intent = new Intent(getContext(), CNSocialProfileActivity.class);
    intent.putExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO", fan);

    getContext().startActivity(intent);
  }

  /**
   * 프로필 사진의 전체 URL 을 반환한다.
   *
   * @param fanNumber 유저 일련번호
   */
  public String buildProfileImageUrl(long fanNumber) {
    // A fanNumber of 0 or less gives an empty string, and bind then shows the default thumbnail.
    String url = "";

    if (fanNumber > 0) {
      url += CNFanInfo.USER_PROFILE_IMG_URL_PREFIX;
      url += fanNumber;
      url += ".jpg";

      // The version is today's date as yyyyMMdd. For fan 123 the URL ends in "123.jpg?ver=" plus 8
      // digits, and it changes from day to day.
      String date = DateFormatter.format(new Date(), "yyyyMMdd");
      url += "?ver=" + date;
    }

    return url;
  }

  private class TalkItemView extends CNItemView {
    /** 유저 이름 */
    private TextView userNameText;

    /** 작성된지 얼마나 되었는지 */
    private TextView timeText;

    /** 티빙톡 메시지 본문 */
    private TextView messageText;

    /** 프로필 사진. 사각형. */
    private ImageView profileImage;

    /** 프로필 사진. 동그라미. */
    private ImageView roundProfileImage;

    /** 페이스북 아이콘 */
    private ImageView facebookIcon;

    /** 트위터 아이콘 */
    private ImageView twitterIcon;

    /** 이 티빙톡 메시지를 지우기 위한 버튼 */
    private ImageButton deleteButton;

    public TalkItemView(Context context) {
      this(context, null);
    }

    /** 생성자 (XML) */
    public TalkItemView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      inflate(context, R.layout.layout_tving_talk_item, this);

      userNameText = (TextView) findViewById(R.id.tv_user_name);
      timeText = (TextView) findViewById(R.id.tv_time);
      messageText = (TextView) findViewById(R.id.tv_message);

      profileImage = (ImageView) findViewById(R.id.iv_pic);
      roundProfileImage = (ImageView) findViewById(R.id.iv_pic_round);

      facebookIcon = (ImageView) findViewById(R.id.iv_facebook);
      twitterIcon = (ImageView) findViewById(R.id.iv_twitter);

      deleteButton = (ImageButton) findViewById(R.id.btn_delete);

      // 공통 설정

      // 프로필 사진
      profileImage.setTag(getIndex());  // 목록에서 몇 번째인지 정보를 보관
      profileImage.setVisibility(profileVisibility);
      profileImage.setOnClickListener(itemClickListener);

      // 프로필 사진 (동그라미)
      roundProfileImage.setVisibility(profileVisibility);

      // 지우기 버튼
      deleteButton.setOnClickListener(itemClickListener);
      deleteButton.setTag(getIndex());  // 목록에서 몇 번째인지 정보를 보관
    }

    /**
     * 항목의 인덱스를 설정한다.
     * 클릭된 View 가 몇 번째 항목인지 구분하는데 사용한다.
     */
    @Override
    public void setIndex(int index) {
      super.setIndex(index);
      profileImage.setTag(index);
      deleteButton.setTag(index);
    }

    private void bind(CNTvingTalkMessage message) {
      if (message == null) {
        return;
      }

      // 유저 이름
      userNameText.setText(message.getUserName());

      // 얼마나 전에 작성되었는지
      timeText.setText(message.getRelativeTimeString());

      // 본문
      messageText.setText(message.getMessage());

      // 프로필 사진 - 기본: 사각형
      String profileUrl = buildProfileImageUrl(message.getUserNumber());

      if (!TextUtils.isEmpty(profileUrl)) {
        ImageLoader.displayImage(profileUrl, profileImage, true);
      } else {
        profileImage.setImageResource(R.drawable.cmn_thumbnail_profile);
      }

      // 프로필 사진에 메시지 정보를 보관
      profileImage.setTag(message);

      //
      // (SNS 연결시) 아이콘 보임 여부 결정
      //
      int withSns = message.getWithSns();

      // 페이스북
      if ((withSns & 2) == 2) {
        facebookIcon.setVisibility(VISIBLE);
      } else {
        facebookIcon.setVisibility(GONE);
      }

      // 트위터
      if ((withSns & 1) == 1) {
        twitterIcon.setVisibility(VISIBLE);
      } else {
        twitterIcon.setVisibility(GONE);
      }

      // 지우기 버튼 보임 여부: 나에게만 등장.
      int v = (message.isMine()) ? VISIBLE : GONE;
      deleteButton.setVisibility(v);
    }
  }

  // <<<<----------------------------------------------------------------------------------------
  //   이벤트 콜백
  // ---------------------------------------------------------------------------------------->>>>

  /** 프로필 사진 / 지우기 버튼 클릭 처리 */
  private OnClickListener itemClickListener = new OnClickListener() {
    @Override
    public void onClick(View view) {
      // - 이 목록의 항목 중에서 몇 번째 항목인가? 인덱스
      int index = (Integer) view.getTag();

      // The tag is this row's index, which relies on rows and the messages field sharing order.
      CNTvingTalkMessage talkMessage = messages.get(index);

      //
      // 뷰의 종류에 따른 처리
      // 1. 프로필 사진 - 프로필 화면 열기
      // 2. 지우기 버튼 - 이 티빙톡 메시지를 지우기.
      //
      int id = view.getId();

      if (id == R.id.iv_pic) {
        openProfile(talkMessage);
      } else if (id == R.id.btn_delete) {
        if (listener != null) {
          // Deletion is not done here. The sequence is handed to the listener with event 1120.
          listener.onMessageFromView(1120, talkMessage.getSequence());
        }
      }
    }
  };
}
