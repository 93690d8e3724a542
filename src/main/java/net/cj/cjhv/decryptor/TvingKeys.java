package net.cj.cjhv.decryptor;

/**
 * 
 * Tving Keys JNI
 * 해당 Class 구조를 변경하거나 추가할 경우
 * 함수 네이밍을 JNI쪽과 맞춰줘야 한다. 
 *
 */
public class TvingKeys {

	/**
	 * Loaded on first use of any static getter, before the first native call.
	 */
	static
	{
		System.loadLibrary("tvingkeys");
	}

	/**
	 * Each getter's name must match the exported native symbol, so renaming or moving one breaks
	 * the link at call time.
	 */
	public static native char[] getAesDecryptionKeyFilter();
	public static native char[] getAesEncryptionKeyFilter();
	public static native char[] getAes256DecryptionKeyFilter();
	public static native char[] getAesEncryptionIvFilter();
}
