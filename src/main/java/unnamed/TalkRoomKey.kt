package unnamed

interface TalkRoomKey
