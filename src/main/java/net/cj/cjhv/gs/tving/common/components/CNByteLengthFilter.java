/*
 * Limits EditText input by the byte length of the edited text in the given charset: filter builds
 * the post-edit string, calculateMaxLength turns the byte limit into a character budget, and the
 * inserted span is accepted, trimmed or dropped.
 */
package net.cj.cjhv.gs.tving.common.components;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

/**
 * EditText에서 입력 가능한 최대 byte길이를 지정된 charset 기준으로 제한하는 InputFilter
 */
public class CNByteLengthFilter implements InputFilter
{
	public CNByteLengthFilter(int maxbyte, String charset) 
	{
		m_nMaxByte  = maxbyte;
		m_strCharset  = charset;
	}
	
	private String m_strCharset;
	protected int m_nMaxByte;

	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) 
	{
		String expected = new String();
		expected += dest.subSequence(0, dstart);
		expected += source.subSequence(start, end);
		expected += dest.subSequence(dend, dest.length());

		// Budget minus characters kept from dest; e.g. limit 10 in UTF-8, dest "가나", inserting
		// "다라" gives 12 bytes over 4 chars, budget 2, keep 0.
		int keep = calculateMaxLength(expected) - (dest.length() - (dend - dstart));

		// An empty string rejects the insertion, null accepts it unchanged, and anything else
		// keeps only the first keep characters.
		return keep <= 0 ? "" : (keep >= end - start ? null : source.subSequence(start, start + keep));
	}
	
	protected int calculateMaxLength(String expected)
	{
		// Subtracts bytes beyond one per character, yielding a character count.
		return m_nMaxByte - (getByteLength(expected) - expected.length());
	}
	
	private int getByteLength(String str)
	{
		int nByteLength = 0;
		try 
		{
			byte[] byteStrUTF = str.getBytes(m_strCharset);
			nByteLength = byteStrUTF.length;
		}
		
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		// Stays 0 when the charset is unsupported.
		return nByteLength;
	}
}
