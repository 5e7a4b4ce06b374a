package es.lorlavan.wspetitions.support;

import es.lorlavan.Exceptions.LorlavanException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Clase que encapsula las operaciones de hash de cadenas (digest)
 */
public class HashUtil {
	
	/**
	 * ISO-8859-1 maps each code point to exactly one byte.
	 * Chars outside Latin-1 are encoded as '?'.
	 */
	private static final String encoding = "iso-8859-1";
	
	/**
	 * Genera hash de cadena y devuelve en hexadecimal
	 */
	public static String hashString(String msg, String algorithm) throws LorlavanException{
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new LorlavanException(e.getMessage());
		}
		return hashWithDigest(msg, digest);
	}
	
	/**
	 * Genera hash con un digest y devuelve en hexadecimal
	 */
	private static String hashWithDigest (String msg, MessageDigest digest) throws LorlavanException{
		
		try {
			// The whole encoded byte array is hashed.
			digest.update( msg.getBytes(encoding));
			return toHex(digest.digest());
		} catch (UnsupportedEncodingException e) {
			throw new LorlavanException(e.getMessage());
		}
	}
	
	private static String toHex(byte[] input)
	{
	     StringBuffer hexbuffer = new StringBuffer();
	     int length = 2;
	     for (int i = 0; i < input.length; i++)
	     {
	        // Two passes per byte: the high nibble first, then the low nibble, in lowercase. For
	        // example, 0x3F gives "3f" and -1 gives "ff", because & 0x0F drops the sign bits left
	        // by promotion. The output is twice the input length.
	        for (int j = ((input[i] >>> 4) & 0x0F), k = 0; 
	             (k < length); 
	             hexbuffer.append((char)((j <= 9) 
	                                      ? ('0' + j)
	                                      : ('a' + (j - 10)))), j = (input[i] & 0x0F), k++);
	     }
	     return hexbuffer.toString();
	}
	
	
}
