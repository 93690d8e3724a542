/*
 * Keeps one shared chat-room session over a socket. connect stores the token and room, opens the
 * connection, and moves the state from NONE through CONNECTING and CONNECTED to AUTH as callbacks
 * arrive. Outgoing requests are built as typed Packets with command numbers and parameter maps,
 * and all of them pass through sendPacket, which drops any packet the current state does not
 * allow. Incoming frames arrive in h, are parsed as JSON and dispatched by type and command.
 * Results reach a single Listener through delayed posts on the main looper. State, room id,
 * listener and failure count are shared by all these paths, and disconnect resets them together.
 */
package net.cj.cjhv.gs.tving.view.scaleup.tvingtalk;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralromex.logger.TvingLog;

import preference.Preferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import lo.c_2;
import zn.d_2;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.TvingTalkServerVo;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TvingTalkManager extends ko.b_2 {
    /**
     * Created eagerly when the class loads, so every caller of getInstance shares one session, one
     * listener and one state.
     */
    private static final TvingTalkManager instance = new TvingTalkManager();
    private final int maxRetryCount = 5;
    private LinkedList pendingMessages;
    /**
     * Counts connection failures in a row. It is reset to zero by a successful connection and by
     * disconnect.
     */
    private int failureCount;
    private Listener listener;
    private c_2 connection;
    /**
     * Room the session wants to be in. connect sets it before the join is confirmed, and a
     * successful leave reply or disconnect clears it.
     */
    private String roomId;
    private ConnectionState state;
    private String deviceInfo;
    private String token;
    private Preferences preferences;
    /**
     * Request time of the first room-list request after a join. Zero means no first list is
     * pending.
     */
    private long listRequestTime;

    /**
     * Preferences come from the application component, so the manager must not be touched before
     * that component exists. The device description is computed once here and rebuilt later only
     * if it is empty.
     */
    private TvingTalkManager() {
        preferences = CNApplication.component.getPreferences();
        pendingMessages = new LinkedList();
        failureCount = 0;
        state = ConnectionState.NONE;
        jo.c_2.u(true);
        co.b_2.d(true);
        deviceInfo = buildDeviceInfo();
    }

    /**
     * Silently drops packets unless the connection exists, its k() returns true, and the state is
     * CONNECTED or AUTH. The auth packet (type 2) can therefore go out while CONNECTED, but room
     * requests (type 3) and chat requests (type 4) need AUTH.
     */
    private void sendPacket(Packet packet) {

        if (connection != null && connection.k()) {
            if (state != ConnectionState.AUTH && state != ConnectionState.CONNECTED) {
                return;
            }

            int packetType = packet.getType();
            if ((packetType == 3 || packetType == 4) && state != ConnectionState.AUTH) {
                return;
            }

            log("[sendMessage][" + packet + "]");
            connection.b(packet);
        }
    }

    /**
     * Sends the token, the device description and a flavor tag. The phases listed in the condition
     * get the tag "tving_dev" and every other phase gets "tving". If deviceInfo is empty, it is
     * rebuilt first, and if it is still empty the literal "no info" is sent instead.
     */
    private void sendAuth() {
        log("[SEND][AUTH]" + deviceInfo);
        String curCmsPhase = CNApplication.getCmsPhase();
        if (! curCmsPhase.equals("dev") && ! curCmsPhase.equals("tstore_dev") && ! curCmsPhase.equals("sapps_dev")
            && ! curCmsPhase.equals("qa") && ! curCmsPhase.equals("tstore_qa") && ! curCmsPhase.equals("sapps_qa")) {
            //단말 정보가 있을경우에만 전송
            if (deviceInfo != null && deviceInfo.length() > 0) {
                // Goes through sendPacket, so it is only sent if the state is already CONNECTED.
                // That is why d sets the state before calling this.
                this.sendPacket(new Packet.PacketBuilder()
                    .type(2)
                    .params(
                        "t", token,
                        "d", deviceInfo,
                        "f", "tving"
                    ).build());
            } else {
                deviceInfo = buildDeviceInfo();
                if (deviceInfo != null && deviceInfo.length() > 0) {
                    this.sendPacket(new Packet.PacketBuilder()
                        .type(2)
                        .params(
                            "t", token,
                            "d", deviceInfo,
                            "f", "tving"
                        ).build());
                } else {
                    //단말 정보를 알지 못하는 경우에는 구분자만 보냄
                    this.sendPacket(new Packet.PacketBuilder()
                        .type(2)
                        .params(
                            "t", token,
                            "d", "no info",
                            "f", "tving"
                        ).build());
                }
            }
        } else {
            // Dev and QA phases take the same three-way choice as the other branch, differing only
            // in the flavor tag.
            if (deviceInfo != null && deviceInfo.length() > 0) {
                this.sendPacket(new Packet.PacketBuilder()
                    .type(2)
                    .params(
                        "t", token,
                        "d", deviceInfo,
                        "f", "tving_dev"
                    )
                    .build());
            } else {
                deviceInfo = buildDeviceInfo();
                if (deviceInfo != null && deviceInfo.length() > 0) {
                    this.sendPacket(new Packet.PacketBuilder()
                        .type(2)
                        .params(
                            "t", token,
                            "d", deviceInfo,
                            "f", "tving_dev"
                        )
                        .build());
                } else {
                    this.sendPacket(new Packet.PacketBuilder()
                        .type(2)
                        .params(
                            "t", token,
                            "d", "no info",
                            "f", "tving_dev"
                        )
                        .build());
                }
            }
        }
    }

    /**
     * Every post helper delays 100 ms on the main looper and reads the listener when it runs, not
     * when it is posted. A disconnect or clearListener inside that window silently drops the
     * callback.
     */
    private void postResult(ResultCode resultCode) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onResult(resultCode);
                }
            }
        }, 100L);
    }

    /**
     * The boolean is true only for the list that answers the first request made after joining (see
     * h, command 3).
     */
    private void postRoomList(List list, boolean b) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatList(list, b);
                }
            }
        }, 100L);
    }

    private void postChatReceived(ChatVo chatVo) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatReceived(chatVo);
                }
            }
        }, 100L);
    }

    private void postChatRemoved(ChatVo chatVo) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChatRemoved(chatVo);
                }
            }
        }, 100L);
    }

    private void postOwnChat(ChatVo chatVo) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onOwnChat(chatVo);
                }
            }
        }, 100L);
    }

    /**
     * Joins brand, model and SDK level with single spaces. For example, brand "A", model "B" and
     * SDK 30 give "A B 30". A missing brand gives " B 30", because the separators are always
     * appended.
     */
    private String buildDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        int sdkInt = Build.VERSION.SDK_INT;
        String sdkVersion = String.valueOf(sdkInt);

        String brand = Build.BRAND;
        if(brand != null && brand.length() > 0){
            sb.append(brand);
        }
        sb.append(" ");

        String model = Build.MODEL;
        if(model != null && model.length() > 0){
            sb.append(model);
        }
        sb.append(" ");

        sb.append(sdkVersion);
        return String.format(sb.toString());
    }

    public static TvingTalkManager getInstance(){
        return instance;
    }

    /**
     * An empty room id is only logged, so no join request reaches the server and no result is
     * posted.
     */
    private void joinRoom() {
        log("[SEND][ROOM][JOIN][" + roomId + "]");
        if (!TextUtils.isEmpty(roomId)) {
            sendPacket(new Packet.PacketBuilder()
                    .type(3)
                    .command(1)
                    .params(
                            "rn", roomId
                    ).build());
        } else {
            log("[SEND][ROOM][JOIN][" + roomId + "][" + "FAIL" + "]");
        }
    }

    /**
     * Called right after a successful join reply. It stores the packet's request time so h can
     * recognise the matching reply as the first list. If the state is not AUTH, it reports FAIL
     * instead.
     */
    private void requestRoomList() {
        if (state == ConnectionState.AUTH) {
            log("[SEND][ROOM][LIST][" + roomId + "][FIRST" + "]");
            Packet packet = new Packet.PacketBuilder()
                    .type(3)
                    .command(3)
                    .params(
                            "rn", roomId,
                            "li", 30,
                            "t", null)
                    .build();
            listRequestTime = packet.getRequestTime();

            sendPacket(packet);
        } else {
            postResult(ResultCode.FAIL);
        }
    }

    private void log(String msg) {
        TvingLog.d(msg);
    }

    /**
     * Needs AUTH and a room. Without them it reports FAIL. A null chat, null param or empty epid
     * is ignored silently, with no FAIL posted.
     */
    public void removeChat(ChatVo chatVo) {
        if (state == ConnectionState.AUTH && !TextUtils.isEmpty(roomId)) {
            if (chatVo == null) {
                return;
            }

            if (chatVo.param == null) {
                return;
            }

            if (TextUtils.isEmpty(chatVo.param.epid)) {
                return;
            }

            TvingLog.d("[SEND][REMOVE][ROOMID][" + roomId + "][EPID][" + chatVo.param.epid + "]");
            sendPacket(new Packet.PacketBuilder()
                    .type(4)
                    .command(4)
                    .params(
                            "epid", chatVo.param.epid
                    ).build());
        } else {
            postResult(ResultCode.FAIL);
        }
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * The message is sent as given with the room id. The sender learns of it only when the server
     * echoes the chat back and h routes it to onOwnChat.
     */
    public void sendChat(String message) {
        if (state == ConnectionState.AUTH && !TextUtils.isEmpty(roomId)) {
            log("[SEND][CHAT][PUBLIC][ROOMID][" + roomId + "][" + "MESSAGE" + "][" + message + "]");
            sendPacket(new Packet.PacketBuilder()
                    .type(4)
                    .command(1)
                    .params(
                            "rn", roomId,
                            "m", message
                    ).build());
        } else {
            postResult(ResultCode.FAIL);
        }
    }

    @Override
    public void a(jo.a_2 socketEndpoint, zn.b_2 pulseInfo) {
        super.a(socketEndpoint, pulseInfo);
        log("[CALLBACK][onPulseSend][" + pulseInfo + "][" + state + "]");
    }

    @Override
    public void b(String name, Exception e) {
        super.b(name, e);
        log("[onSocketIOThreadShutdown][" + name + "][" + state + "]");
    }

    /**
     * Each failure sets DISCONNECTED and posts FAIL. Because the check uses the value before the
     * increment, the sixth failure in a row (count already 5) disconnects instead.
     */
    @Override
    public void c(jo.a_2 socketEndpoint, String name, Exception e) {
        state = ConnectionState.DISCONNECTED;
        log("[onSocketConnectionFailed][" + name + "][" + state + "]");
        if (failureCount++ >= 5) {
            // disconnect clears the listener field, so a local copy is kept first to still deliver
            // the final FAIL after the reset.
            Listener failedListener = listener;
            disconnect();
            if (failedListener != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        failedListener.onResult(ResultCode.FAIL);
                    }
                }, 100L);
            }
            return;
        }
        postResult(ResultCode.FAIL);
    }

    @Override
    public void d(jo.a_2 socketEndpoint, String name) {
        state = ConnectionState.CONNECTED;
        log("[onSocketConnectionSuccess][" + name + "][" + state + "]");
        sendAuth();
        failureCount = 0;
    }


    @Override
    public void e(jo.a_2 socketEndpoint, String name, d_2 writeStatus) {
        super.e(socketEndpoint, name, writeStatus);
        log("[onSocketWriteResponse][" + name + "][" + writeStatus + "][" + state + "]");

    }

    @Override
    public void f(jo.a_2 socketEndpoint, String name, Exception e) {
        super.f(socketEndpoint, name, e);
        if (e instanceof ho.a_2) {
            log("[onSocketDisconnection][DogDeadException]");
        }

        // FAIL is reported only if a session was active or being set up. Losing an already
        // DISCONNECTED or NONE session posts nothing. The default branch covers NONE.
        switch (state) {
            case CONNECTED:
            case CONNECTING:
            case AUTH:
                state = ConnectionState.DISCONNECTED;
                postResult(ResultCode.FAIL);
                break;
            case DISCONNECTED:
            default:
                break;
        }

        log("[onSocketDisconnection][" + name + "][" + state + "]");
    }

    @Override
    public void g(String name) {
        super.g(name);
        log("[onSocketIOThreadStart][" + name + "][" + state + "]");
    }

    @Override
    public void h(jo.a_2 socketEndpoint, String name, ao.a_2 readResult) {

        try {
            String msg = new String(readResult.a(), StandardCharsets.UTF_8);

            log("[onSocketReadResponse][" + msg + "][" + state + "]");

            Packet packet = new Packet(new JSONObject(msg));


            switch (packet.getType()) {
                case 2: //auth
                    // A successful auth moves the state to AUTH before joinRoom, because
                    // sendPacket needs AUTH for room requests.
                    if (packet.isSuccess()) {
                        log("[RECEIVE][AUTH][SUCCESS]");
                        state = ConnectionState.AUTH;
                        joinRoom();
                    } else {
                        log("[RECEIVE][AUTH][FAIL]");
                        postResult(ResultCode.FAIL);
                    }
                    break;
                case 3: //req

                    switch (packet.getCommand()) {
                        case 1: // room join
                            String roomId = (String) packet.getParams().get("rn");
                            // Join replies for any room other than the current one are ignored,
                            // which covers replies arriving after connect switched rooms.
                            if (TextUtils.equals(this.roomId, roomId)) {
                                if (packet.isSuccess()) {
                                    log("[RECEIVE][ROOM][JOIN][SUCCESS]" + "[ROOMID=" + roomId + "]");
                                    postResult(ResultCode.SUCCESS);
                                    // SUCCESS is posted first, then the initial list is requested.
                                    requestRoomList();
                                } else {
                                    log("[RECEIVE][ROOM][JOIN][FAIL]");
                                    postResult(ResultCode.FAIL);
                                }
                            }
                            break;
                        case 2: // room leave
                            // roomId is cleared only if the reply names the current room. A leave
                            // reply for an old room after a switch therefore leaves the new room
                            // id in place.
                            if (packet.isSuccess() && packet.getParams() != null && TextUtils.equals(this.roomId, (String) packet.getParams().get("rn"))) {
                                log("[RECEIVE][ROOM][LEAVE][SUCCESS]");
                                this.roomId = null;
                            } else {
                                log("[RECEIVE][ROOM][LEAVE][FAIL]");
                            }
                            break;
                        case 3: // room list
                            log("[RECEIVE][ROOM][LIST]");
                            // The "l" array is mapped to ChatVo entries with Jackson.
                            JSONArray jsonArray = (JSONArray) packet.getParams().get("l");
                            List list = new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<ArrayList<ChatVo>>() {
                            });

                            long requestTime = packet.getRequestTime();
                            // Only the reply whose request time matches the stored first-request
                            // time is flagged true. Zeroing the stored time makes sure that
                            // happens at most once per join. Later lists, including those from
                            // requestRoomListAt, are flagged false.
                            if (requestTime == listRequestTime && listRequestTime != 0) {
                                log("[RECEIVE][ROOM][LIST][FIRST]");
                                listRequestTime = 0;
                                postRoomList(list, true);
                            } else {
                                postRoomList(list, false);
                            }
                            break;
                    }
                    break;
                case 4: // chat
                    switch (packet.getCommand()) {
                        case 1:
                        case 3:
                            // Chat commands 1 and 3 share this path. Chats for other rooms are
                            // dropped.
                            String roomId = (String) packet.getParams().get("rn");
                            log("[RECEIVE][CHAT][ROOMID][" + roomId + "]");
                            if (TextUtils.equals(this.roomId, roomId)) {
                                // The whole packet JSON, not only its params, is mapped onto
                                // ChatVo.
                                ChatVo chatVo = new ObjectMapper().readValue(packet.toString(), ChatVo.class);
                                // A chat whose pid equals the stored PROFILE_NO preference goes to
                                // onOwnChat even if it is flagged. Other chats are dropped when
                                // flagged bad or block.
                                if (TextUtils.equals(preferences.getString("PROFILE_NO"), chatVo.param.pid)) {
                                    postOwnChat(chatVo);
                                } else {
                                    if (!chatVo.param.bad && !chatVo.param.block) {
                                        postChatReceived(chatVo);
                                    }
                                }
                            }
                            break;
                        case 4:
                            String epid = (String) packet.getParams().get("epid");
                            log("[RECEIVE][REMOVE][EPID][" + epid + "]");
                            // Removal is not filtered by room. Every removal packet reaches the
                            // listener.
                            postChatRemoved(new ObjectMapper().readValue(packet.toString(), ChatVo.class));
                            break;
                    }
                    break;
                default:
                    break;
            }

        } catch (UnsupportedEncodingException e) {
            TvingLog.e(e.getMessage());
        } catch (JSONException e) {
            TvingLog.e(e.getMessage());
        } catch (IOException e) {
            TvingLog.e(e.getMessage());
        }

    }

    public void stop(){
        disconnect();

    }

    /**
     * Returns silently, with no FAIL, when the stored token, the room id, the server info or the
     * listener is missing. Otherwise it replaces the listener and acts by state. NONE opens a
     * socket. CONNECTING and CONNECTED only retarget the room, because the auth reply will join
     * it. AUTH joins directly.
     */
    public void connect(TvingTalkServerVo vo, String roomId, Listener listener) {
        this.token = preferences.getStringOrDefault("TVING_TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }

        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        if (vo == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        setListener(listener);

        switch (state) {
            case NONE:
                this.roomId = roomId;
                state = ConnectionState.CONNECTING;
                connection = io.a_2.a(new jo.a_2(vo.address, vo.port2));
                // A null connection returns early with the state put back to NONE, so a later
                // connect call tries to open a socket again.
                if (connection == null) {
                    state = ConnectionState.NONE;
                    return;
                }

                log("[CONNECT][" + vo.address + "][" + vo.port2 + "]");

                // Copies the existing config, changes it through the builder and sets it back
                // before registering this manager and calling a() on the connection.
                jo.c_2 socketConfig = connection.g();
                jo.c_2.a_2 socketConfigBuilder = new jo.c_2.a_2(socketConfig);
                socketConfigBuilder.b(false);
                socketConfigBuilder.d(new jo.d_2.b_2().a());
                // Frame length is read as a little-endian integer from the header bytes
                socketConfigBuilder.c(new bo.a_2() {
                    @Override
                    public int a(byte[] req, ByteOrder opts) {
                        // Folds bytes from the last one to the first. For example, bytes {0x10,
                        // 0x00, 0x00, 0x00} give 0x10 = 16. Masking with 0xff keeps bytes of 0x80
                        // and above from sign-extending.
                        int i = 0;
                        for (int j = req.length - 1; j >= 0; j--) {
                            i <<= 8;
                            i |= req[j] & 0xff;
                        }
                        return i;
                    }

                    @Override
                    public int b() {
                        return 4;
                    }
                });
                connection.d(socketConfigBuilder.a());
                connection.e(this);
                connection.a();
                break;
            case CONNECTING:
                this.roomId = roomId;
                break;
            case CONNECTED:
                this.roomId = roomId;
                sendAuth();
                break;
            case AUTH:
                // Rejoining the same room just repeats the join. For a different room, the leave
                // is sent while roomId still holds the old room, and only then is the new room
                // stored and joined.
                if (TextUtils.isEmpty(this.roomId) || TextUtils.equals(this.roomId, roomId)) {
                    this.roomId = roomId;
                    joinRoom();
                } else {
                    leaveRoom();
                    this.roomId = roomId;
                    joinRoom();
                }
                break;
            case DISCONNECTED:
                // disconnect puts the state back to NONE when a connection exists, so the
                // recursive call takes the NONE branch and opens a new socket.
                disconnect();
                connect(vo, roomId, listener);
                break;
        }
    }

    /**
     * Does nothing when no connection was ever made. Otherwise it calls j with this manager,
     * disconnects, and resets state, room, listener, queue, failure count and list time, so the
     * next connect starts fresh from NONE.
     */
    public void disconnect() {
        if(connection== null){
            return;
        }
        log("[SEND][DISCONNECT]");
        connection.j(this);
        connection.disconnect();
        state = ConnectionState.NONE;
        this.roomId = null;
        this.listener = null;
        pendingMessages.clear();
        failureCount = 0;
        listRequestTime = 0;
    }

    /**
     * In AUTH with a room, it sends a leave request. In DISCONNECTED, it tears the session down.
     * In any other state, it only logs.
     */
    public void leaveRoom() {
        log("[SEND][LEAVE][ROOMID][" + roomId + "]");
        switch (state) {
            case AUTH:
                if (!TextUtils.isEmpty(roomId)) {
                    sendPacket(new Packet.PacketBuilder()
                            .type(3)
                            .command(2)
                            .params(
                                    "rn", roomId
                            ).build());
                }
                break;
            case DISCONNECTED:
                disconnect();
                break;
        }
    }

    /**
     * The time text is parsed as a double and formatted with three decimals, so "12.5" becomes
     * "12.500". If it is empty or cannot be parsed, timeSec stays null and the request is still
     * sent without a time.
     */
    public void requestRoomListAt(String tvingDate) {
        if (state == ConnectionState.AUTH && !TextUtils.isEmpty(roomId)) {
            String timeSec = null;
            try {
                if (!TextUtils.isEmpty(tvingDate)) {
                    double time = Double.parseDouble(tvingDate);
                    timeSec = String.format(Locale.KOREA, "%.3f", time);
                }
            } catch (Exception e) {
                TvingLog.e(e.getMessage());
            }

            log("[SEND][ROOM][LIST][ROOMID][" + roomId + "][TIME][" + timeSec + "]");
            sendPacket(new Packet.PacketBuilder()
                    .type(3)
                    .command(3)
                    .params(
                            "rn", roomId,
                            "li", 30,
                            "t", timeSec)
                    .build());
        } else {
            postResult(ResultCode.FAIL);
        }
    }

    private void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * All callbacks run on the main thread about 100 ms after the event, and only if a listener is
     * still set at that moment.
     */
    public interface Listener {
        void onResult(ResultCode message);

        void onChatRemoved(ChatVo chatVo);

        void onOwnChat(ChatVo chatVo);

        void onChatReceived(ChatVo chatVo);

        void onChatList(List list, boolean tvingTimeUpdate);
    }

    /**
     * The state advances on connect (CONNECTING), on d (CONNECTED) and on a successful auth reply
     * (AUTH). It becomes DISCONNECTED on failure or loss, and returns to NONE only through
     * disconnect.
     */
    public enum ConnectionState {
        NONE, CONNECTING, CONNECTED, AUTH, DISCONNECTED
    }

    public enum ResultCode {
        SUCCESS,
        FAIL
    }
}
