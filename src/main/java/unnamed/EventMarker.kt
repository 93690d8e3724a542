package unnamed

/**
 * 구현 클래스를 구분하기 위한 마커 인터페이스
 */
interface EventMarker
