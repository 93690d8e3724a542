/*
 * Defines package-private integer error codes, all negative, grouped into numbered families. There
 * are small values, a -1000 block for connection and I/O, a -1300 code for debugger detection, a
 * consecutive block named after OMX errors, and six-digit blocks grouped by subsystem. Nothing
 * here maps or converts codes; callers compare returned values against these names.
 */
package com.lantalia.mediaplayer;

class ErrorCodes {
	/**
	 * 0x80000000 is Integer.MIN_VALUE, -2147483648, which lies below every other code here.
	 */
	public static final int UNKNOWN_ERROR					= 0x80000000;
	public static final int NO_MEMORY						= -12;
	public static final int NO_INIT							= -19;
	public static final int INVALID_OPERATION				= -38;
	public static final int BAD_VALUE						= -22;
	public static final int PERMISSION_DENIED				= -1;
	public static final int TIMED_OUT						= -110;
	public static final int CONNECTION_REFUSED				= -111;
	public static final int HOST_SHUTDOWN					= -112;
	public static final int HOST_UNREACHED					= -113;
	
	
	/**
	 * This block counts down from -1000; -1006 is not assigned, so ERROR_MALFORMED sits at -1007.
	 */
	public static final int ERROR_ALREADY_CONNECTED			= -1000;
	public static final int ERROR_NOT_CONNECT				= -1001;
	public static final int ERROR_UNKNOWN_HOST				= -1002;
	public static final int ERROR_CANNOT_CONNECT			= -1003;
	public static final int ERROR_IO						= -1004;
	public static final int ERROR_UCONNECTION_LOST			= -1005;
	public static final int ERROR_MALFORMED					= -1007;
	public static final int ERROR_OUT_OF_RANGE				= -1008;
	public static final int ERROR_BUFFER_TOO_SMALL			= -1009;
	public static final int ERROR_UNSUPPORTED				= -1010;	
	
	/**
	 * Kept in its own -1300 slot, apart from the -1000 block.
	 */
	public static final int ERROR_DEBUGGER_DETECTED			= -1300;
	
	/**
	 * With the high bit set these hex literals are negative ints: 0x80001000 is -2147479552, and
	 * each following name adds one, up to 0x80001024 for the thirty-seventh entry.
	 */
	public static final int	OMX_ErrorInsufficientResources						= 0x80001000;
	public static final int	OMX_ErrorUndefined									= 0x80001001;
	public static final int	OMX_ErrorInvalidComponentName						= 0x80001002;
	public static final int	OMX_ErrorComponentNotFound							= 0x80001003;
	public static final int	OMX_ErrorInvalidComponent							= 0x80001004;
	public static final int	OMX_ErrorBadParameter								= 0x80001005;
	public static final int	OMX_ErrorNotImplemented								= 0x80001006;
	public static final int	OMX_ErrorUnderflow									= 0x80001007;
	public static final int	OMX_ErrorOverflow									= 0x80001008;
	public static final int	OMX_ErrorHardware									= 0x80001009;
	public static final int	OMX_ErrorInvalidState								= 0x8000100A;
	public static final int	OMX_ErrorStreamCorrupt								= 0x8000100B;
	public static final int	OMX_ErrorPortsNotCompatible							= 0x8000100C;
	public static final int	OMX_ErrorResourcesLost								= 0x8000100D;
	public static final int	OMX_ErrorNoMore										= 0x8000100E;
	public static final int	OMX_ErrorVersionMismatch							= 0x8000100F;
	public static final int	OMX_ErrorNotReady									= 0x80001010;
	public static final int	OMX_ErrorTimeout 									= 0x80001011;
	public static final int	OMX_ErrorSameState									= 0x80001012;
	public static final int	OMX_ErrorResourcesPreempted							= 0x80001013;
	public static final int	OMX_ErrorPortUnresponsiveDuringAllocation			= 0x80001014;
	public static final int	OMX_ErrorPortUnresponsiveDuringDeallocation			= 0x80001015;
	public static final int	OMX_ErrorPortUnresponsiveDuringStop					= 0x80001016;
	public static final int	OMX_ErrorIncorrectStateTransition					= 0x80001017;
	public static final int	OMX_ErrorIncorrectStateOperation					= 0x80001018;
	public static final int	OMX_ErrorUnsupportedSetting							= 0x80001019;
	public static final int	OMX_ErrorUnsupportedIndex							= 0x8000101A;
	public static final int	OMX_ErrorBadPortIndex								= 0x8000101B;
	public static final int	OMX_ErrorPortUnpopulated							= 0x8000101C;
	public static final int	OMX_ErrorComponentSuspended							= 0x8000101D;
	public static final int	OMX_ErrorDynamicResourcesUnavailable				= 0x8000101E;
	public static final int	OMX_ErrorMbErrorsInFrame							= 0x8000101F;
	public static final int	OMX_ErrorFormatNotDetected							= 0x80001020;
	public static final int	OMX_ErrorContentPipeOpenFailed						= 0x80001021;
	public static final int	OMX_ErrorContentPipeCreationFailed					= 0x80001022;
	public static final int	OMX_ErrorSeperateTablesUsed							= 0x80001023;
	public static final int	OMX_ErrorTunnelingUnsupported						= 0x80001024;

	
	/**
	 * The six-digit codes follow the pattern -100, then a subsystem digit, then a two-digit index,
	 * as the names show: 3 for I/O, 2 for player, 1 for API, 8 for audio driver and 5 for media.
	 */
	public static final int ERR_IO_UNSUPPORTED_PROTOCOL			= -100301;	// Unsupported protocol
	public static final int ERR_IO_CANNOT_CONFIG_DATA_SOURCE		= -100302;	// Failed to config data source
	public static final int ERR_IO_CONNECT_CANCELED_BY_USER		= -100303;	// Canceled by user
	
	public static final int ERR_PLAYER_INTERNAL_STATE_ERROR		= -100201;	// Player internal state error
	public static final int ERR_PLAYER_PREPARE_CANCELED			= -100202;	// prepare() is canceled by user
	public static final int ERR_PLAYER_UNSUPPORTED_FEATURE		= -100203;	// unsupported feature
	public static final int ERR_PLAYER_BUFFERING_CONTROL_UNSUPPORTED	= -100204;	// unsupported buffering control
	public static final int ERR_PLAYER_LICENSE_NOT_SET			= -100205;	// no license
	
	public static final int ERR_API_INVALID_OPERATION				= -100101;	// Invalid operation
	public static final int ERR_AUDIO_DRIVER_INVALID_STATE		= -100801;  // To create AudioTrack instance (for Java AudioTrack only)
	
	/**
	 * The media block starts at -100500 for an unsupported format, and its entries are not in
	 * numeric order: -100503 is listed between -100501 and -100502.
	 */
	public static final int ERR_MEDIA_NO_MEDIA_TRACK 				= -100501;
	public static final int ERR_MEDIA_UNSUPPORTED_BOX_VERSION 		= -100503;
	public static final int ERR_MEDIA_NO_MIME_TYPE 					= -100502;
	public static final int ERR_MEDIA_FORMAT_UNSUPPORTED 			= -100500;

}
