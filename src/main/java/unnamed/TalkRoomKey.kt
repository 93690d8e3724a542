package unnamed

interface TalkRoomKey {
    /**
     * Modal 에 대한 특수처리를 위해 사용되는 값들을 전달하기 위한 model
     */
    data class ModalSpecial(
        val code: String
    ) : TalkRoomKey
}
