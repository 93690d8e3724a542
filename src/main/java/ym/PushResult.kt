package ym

/** The push calls' body: its result. */
class PushResult<T>(val result: T?)

/** The user's push subscription: "Y" when push messages are received. */
class PushSubscribe(val yn: String?)

/** The signed-in user's push status. */
class UserPushStatus(val pushSubscribe: PushSubscribe?)

/** The push subscription as the server set it. */
class ReceivePushResponse(val pushSubscribe: PushSubscribe?)
