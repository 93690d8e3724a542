/*
 * Static helpers that encrypt and decrypt text with AES (CBC mode, PKCS5 padding) or Triple DES
 * (DESede), with ciphertext carried as Base64 through Base64Coder. Some methods take the key from
 * the caller and others use keys held in this class. commonAESEncrypt and commonAESDecrypt do the
 * AES work for the mobileStream pair. Methods that declare exceptions pass crypto failures to the
 * caller, while decryptByDES and decryptByAES4CoreTrust print the stack trace and return null.
 */
package net.cj.cjhv.gs.tving.common.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.xmlrpc.android.Base64Coder;

public class CNUtilCrypto {
	private static final String AES_ENCRYPTION_SCHEME = "AES";
	private static final String DESEDE_ENCRYPTION_SCHEME = "DESede";
	private static final String UNICODE_FORMAT = "UTF8";	
	/**
	 * Every AES method here uses this transformation, so its IV must be 16 bytes (one AES block).
	 */
	private static final String AES_TRANSFOMATION = "AES/CBC/PKCS5Padding"; // SunJCE provider AES algorithm, mode(optional)
																			// and padding scheme(optional)
	
	private static final byte[] AES_ENCRYPTION_KEY = "PLACEHOLDER_KEY1".getBytes();	
	/**
	 * A CBC IV must be 16 bytes, or cipher init throws InvalidAlgorithmParameterException;
	 * decryptByAES and the mobileStream pair all reuse this IV.
	 */
	private static final byte[] AES_ENCRYPTION_IV = "PLACEHOLDER_IV_1".getBytes();	
	
	// init
	private static final Key AES_ENCRYPTION_KEY_SPEC = new SecretKeySpec(AES_ENCRYPTION_KEY, AES_ENCRYPTION_SCHEME);	
	/**
	 * Built once when the class loads and shared by every decryptByAES call.
	 */
	private static final AlgorithmParameterSpec AES_ENCRYPTION_IV_SPEC = new IvParameterSpec(AES_ENCRYPTION_IV);
	
	// CoreTrust 복호화용 IV, 키
	private static byte[] CORE_TRUST_AES_ENCRYPTION_IV = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } ;
	/**
	 * Read by decryptByAES4CoreTrust as UTF-8 bytes, which must form a valid AES key length.
	 */
	private static String CORE_TRUST_AES_ENCRYPTION_KEY = "PLACEHOLDER_KEY2";

	/**
	 * Decrypts Base64 AES-CBC text with a caller key and the class IV; failures such as a wrong
	 * key or bad padding are thrown, not swallowed.
	 */
	public static String decryptByAES(String strEncrypt, String strKey)
		throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException
	{
		String strRet = null;

		// A null input or key gives null with no exception.
		if ( strEncrypt == null || strKey == null ) 
			return strRet;

		final Cipher cipher = Cipher.getInstance(AES_TRANSFOMATION); // AES
																		// with
																		// CBC
																		// mode.

		byte[] keyBytes = strKey.getBytes();
		// The key's default-charset bytes must be 16, 24 or 32 long, or init throws
		// InvalidKeyException.
		SecretKeySpec key = new SecretKeySpec(keyBytes, AES_ENCRYPTION_SCHEME);

		cipher.init(Cipher.DECRYPT_MODE, key, AES_ENCRYPTION_IV_SPEC);

		final byte[] plainText = cipher.doFinal(Base64Coder.decode(strEncrypt));

		// Decoded with the platform default charset.
		strRet = new String(plainText);

		return strRet;
	}
	
	/**
	 * Triple DES decryption with a caller key string, using the provider's default mode and
	 * padding for plain "DESede"; any failure returns null.
	 */
	public static String decryptByDES(String encryptedString,String key)
    {
        String decryptedText=null;
        try
        {
            Cipher cipher = Cipher.getInstance(DESEDE_ENCRYPTION_SCHEME);
            // makeSecretKey needs the key to give at least 24 UTF-8 bytes.
            cipher.init(Cipher.DECRYPT_MODE, makeSecretKey(key));
        	byte[] encryptedText = Base64Coder.decode(encryptedString);

            // A wrong key usually ends here with BadPaddingException, which the catch turns into a
            // null result.
            byte[] plainText = cipher.doFinal(encryptedText);
            decryptedText= new String(plainText);    
        }
        catch(Exception e) 
        {
			e.printStackTrace();
		}
       return decryptedText;
   }	
	
	/**
	 * Decrypts Base64 AES-CBC text with the class's CoreTrust key and IV and decodes the result as
	 * UTF-8; any failure returns null.
	 */
	public static String decryptByAES4CoreTrust(String strEncrypt)
	{
		CNTrace.Debug(">> decryptByAES4CoreTrust()");		
		CNTrace.Debug(strEncrypt);
		
		String decryptedText = null;
		byte[] textBytes = null;
		try {
			textBytes = Base64Coder.decode(strEncrypt);
			AlgorithmParameterSpec ivSpec = new IvParameterSpec(CORE_TRUST_AES_ENCRYPTION_IV);
			SecretKeySpec newKey = new SecretKeySpec(CORE_TRUST_AES_ENCRYPTION_KEY.getBytes("UTF-8"), AES_ENCRYPTION_SCHEME);
			Cipher cipher = Cipher.getInstance(AES_TRANSFOMATION);
			cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);			
			decryptedText = new String(cipher.doFinal(textBytes), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decryptedText;
	}	
	
	/**
	 * Inverse of encryptByDes: same fixed key bytes and same "DESede" transformation, so text from
	 * encryptByDes decrypts here; failures return null.
	 */
	public static String decryptByDES(String encryptedString)
	{
	    String decryptedText=null;
	    try
	    {
	    	// DESedeKeySpec uses the first 24 bytes of the array.
	    	DESedeKeySpec desKeySpec = new DESedeKeySpec(DES_KEY_BYTES);
	    	SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESEDE_ENCRYPTION_SCHEME);
	    	Key key = keyFactory.generateSecret(desKeySpec);
	    	
	        Cipher cipher = Cipher.getInstance(DESEDE_ENCRYPTION_SCHEME);
	        cipher.init(Cipher.DECRYPT_MODE, key);
	    	byte[] encryptedText = Base64Coder.decode(encryptedString);
	
	        byte[] plainText = cipher.doFinal(encryptedText);
	        decryptedText= new String(plainText);    
	    }
	    catch(Exception e) 
	    {
			e.printStackTrace();
		}
	   return decryptedText;
	}
	
		//Method for generating a secret key
		public static SecretKey makeSecretKey(String key) throws Exception
		{
			// DESedeKeySpec reads 24 bytes, so a key shorter than 24 UTF-8 bytes throws
			// InvalidKeyException; a null key throws NullPointerException.
			KeySpec keySpec = new DESedeKeySpec(key.getBytes(UNICODE_FORMAT));
			SecretKeyFactory secretKeyFactory=SecretKeyFactory.getInstance(DESEDE_ENCRYPTION_SCHEME);
			return secretKeyFactory.generateSecret(keySpec);
		}
		
	/**
	 * Encrypts raw bytes with a caller IV (16 bytes) and AES key (16, 24 or 32 bytes) and returns
	 * Base64; a new Cipher is made on each call, so callers share no cipher state.
	 */
	public static String commonAESEncrypt(byte[] iv, byte[] key, byte[] text) 
			throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException{
		AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);
		SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec); 
		
		char[] encodedChar = Base64Coder.encode(cipher.doFinal(text));
		String strRet = new String(encodedChar);
		return strRet;
	}
	
	/**
	 * Inverse of commonAESEncrypt: it takes the same IV and key plus the Base64 text, and decodes
	 * the plaintext with the default charset.
	 */
	public static String commonAESDecrypt(byte[] iv, byte[] key, String text) 
			throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException{
		AlgorithmParameterSpec ivSpec = new IvParameterSpec(iv);
		SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec); 
		
		return new String(cipher.doFinal(Base64Coder.decode(text)));
	}
	
	public static String mobileStreamAESEncrypt(String str, String key) throws Exception{
		// Only the first 16 characters form the key, so a 32-character key and its 16-character
		// prefix encrypt alike; a key shorter than 16 characters throws
		// StringIndexOutOfBoundsException.
		String _key = key.substring(0, 16);
		return commonAESEncrypt(AES_ENCRYPTION_IV, _key.getBytes(), str.getBytes());
	}

	/**
	 * Decryption side of mobileStreamAESEncrypt, with the same 16-character key cut and class IV.
	 */
	public static String mobileStreamAESDecrypt(String str, String key) throws Exception {
		String _key = key.substring(0, 16);
		CNTrace.Debug(">> mobileStreamAESDecrypt()");
		return commonAESDecrypt(AES_ENCRYPTION_IV, _key.getBytes(), str);
	}

	
	/** 키값으로부터 미리 얻어 둔 키 */
	private static final byte[] DES_KEY_BYTES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	/**
	 * Triple DES encryption with the class key bytes, returning Base64 text that
	 * decryptByDES(String) reverses.
	 */
	public static String encryptByDes(String strPlainText) throws Exception {
		// Null or empty input returns an empty string without touching the cipher.
		if ( strPlainText == null || strPlainText.length() == 0 )
			return "";
		
		
		DESedeKeySpec desKeySpec = new DESedeKeySpec(DES_KEY_BYTES);
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DESEDE_ENCRYPTION_SCHEME);
		Key key = keyFactory.generateSecret(desKeySpec);

		Cipher cipher = Cipher.getInstance(DESEDE_ENCRYPTION_SCHEME);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// Plaintext is encoded as UTF-8 before encryption.
		byte[] inputBytes1 = (strPlainText ).getBytes(UNICODE_FORMAT);
		byte[] outputBytes1 = cipher.doFinal(inputBytes1);

		return new String(Base64Coder.encode(outputBytes1));
	}	
	
}
