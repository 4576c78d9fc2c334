/*
 * Converts between bytes and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/' alphabet with
 * '=' padding. encode turns each whole 3-byte group into 4 characters, then pads a 1- or 2-byte
 * tail. decode first strips spaces, tabs, CR and LF, and requires the remaining length to be a
 * multiple of four. It decodes every group but the last strictly and lets only the last group
 * carry padding. Both methods return null for null input, and decode returns null when it rejects
 * a group.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin.alipay;

/** Base64 编码和解码。 */
public final class Base64 {

	/** 编码表 */
	private static final char[] encodeTable = new char[] {
			'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K',
			'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
			'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
			'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r',
			's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9', '+', '/' };

	private static boolean isPadding(char c){
        return c=='=';
    }

	/** 解码表 */
	private static final byte[] decodeTable = new byte[128];
	static {
		// Indexed by character code: every entry stays -1 except the 64 alphabet characters, so -1
		// means "not Base64".
		for (int i = 0; i < decodeTable.length; i++) {
			decodeTable[i] = -1;
		}
		// Each character maps to its alphabet offset: 'A'→0, 'Z'→25, 'a'→26, '0'→52.
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
	}

	/** 基数 */
	private final static int BASELENGTH = 128;

	/**
	 * The range check comes first so characters at or above 128 never index past the 128-entry
	 * table.
	 */
	private static boolean isBase64Char(char c){
	    return (c<BASELENGTH && decodeTable[c] != -1);
	}

	/** 使用Base64将二进制数据编码为ASCII字符 */
	public static String encode(byte[] source) {
        if (source == null)
            return null;
		
        // Output size example: 5 bytes give bitLen 40, bitTailLen 16 and bitChunkNum 2, so 8
        // characters ending in one '='.
        int bitLen = source.length * Byte.SIZE;
        if (bitLen == 0)
            return "";
        
        int bitTailLen = bitLen % 24;
        int bitChunkNum = bitLen / 24 + ((bitTailLen != 0) ? 1 : 0);
        char[] out = new char[bitChunkNum * 4];
        int bitChunkRemain = (bitLen / 24);
        int inPos = 0;
        int outPos = 0;

        while (bitChunkRemain > 0) {
            byte op1 = source[inPos++];
            byte op2 = source[inPos++];
            byte op3 = source[inPos++];
            byte op1Low4Bit = (byte) (op1 & 0x03);
            // Masking with ~0x7F keeps only the sign bit, so this is nonzero only when op1 is
            // negative.
            byte op1High6Bit = (byte) (op1 & ~0x7F);
            byte op2Low4Bit = (byte) (op2 & 0x0F);
            byte op2High6Bit = (byte) (op2 & ~0x7F);
            byte op3Low6Bit = (byte) (op3 & 0x3F);
            
            // Shifting a negative byte copies the sign bit down; XOR with 0xC0 clears the two
            // copied bits so the index stays in 0..63. For op1 = (byte)0xFF, op1>>2 is -1, and -1
            // ^ 0xC0 cast to byte is 0x3F = 63.
            byte loc1 = op1High6Bit == 0 ? (byte) (op1 >> 2)
                    : (byte) ((op1 >> 2) ^ 0xC0);
            // Same idea for a 4-bit shift: XOR with 0xF0 clears the four copied sign bits, leaving
            // op2's top nibble.
            byte loc2 = op2High6Bit == 0 ? (byte) (op2 >> 4)
                    : (byte) ((op2 >> 4) ^ 0xF0);
            // Shifting by 6 leaves op3's top two bits, and 0xFC clears the copied sign bits above
            // them.
            byte loc3 = (op3 & ~0x7F) == 0 ? (byte) (op3 >> 6)
                    : (byte) ((op3 >> 6) ^ 0xFC);
            
            // Example "Man" = 0x4D 0x61 0x6E gives indexes 19, 22, 5, 46, which encode to "TWFu".
            out[outPos++] = encodeTable[loc1];
            out[outPos++] = encodeTable[loc2 | (op1Low4Bit << 4)];
            out[outPos++] = encodeTable[loc3 | (op2Low4Bit << 2)];
            out[outPos++] = encodeTable[op3Low6Bit];
            
            bitChunkRemain--;
        }

        // One leftover byte gives two characters plus "==". For 0x4D the indexes are 19 and
        // (0x01<<4) = 16, giving "TQ==".
        if (bitTailLen == 8) {
            byte op1 = source[inPos];
            byte op1Low4Bit = (byte) (op1 & 0x03);
            byte op1High6Bit = (byte) (op1 & ~0x7F);

            byte loc1 = op1High6Bit == 0 ? (byte) (op1 >> 2)
                    : (byte) ((op1 >> 2) ^ 0xC0);

            out[outPos++] = encodeTable[loc1];
            out[outPos++] = encodeTable[op1Low4Bit << 4];
            out[outPos++] = '=';
            out[outPos++] = '=';
        } else if (bitTailLen == 16) {
            byte op1 = source[inPos];
            byte op2 = source[inPos + 1];
            byte op1Low4Bit = (byte) (op1 & 0x03);
            byte op1High6Bit = (byte) (op1 & ~0x7F);
            byte op2Low4Bit = (byte) (op2 & 0x0F);
            byte op2High6Bit = (byte) (op2 & ~0x7F);
            
            byte loc1 = op1High6Bit == 0 ? (byte) (op1 >> 2)
                    : (byte) ((op1 >> 2) ^ 0xC0);
            byte loc2 = op2High6Bit == 0 ? (byte) (op2 >> 4)
                    : (byte) ((op2 >> 4) ^ 0xF0);

            out[outPos++] = encodeTable[loc1];
            out[outPos++] = encodeTable[loc2 | (op1Low4Bit << 4)];
            out[outPos++] = encodeTable[op2Low4Bit << 2];
            out[outPos++] = '=';
        }
		return new String(out);

	}

	/** 将使用Base64编码过的字符串解码为二进制数据。 */
	public static byte[] decode(String data) {
        if (data == null)
            return null;
        // toCharArray returns a new array, so countContent can compact it in place without
        // changing data.
        char inCData[] = data.toCharArray();
        int inContentLen = countContent(inCData);
        // The length is counted after whitespace removal, so "TQ=" has 3 characters and returns
        // null.
        if(inContentLen%4 != 0){
            return null;
        }
        int inPos = 0;
        char c1,c2,c3,c4 ;
        byte op1,op2, op3,op4;
        int bitGroupNum = inContentLen/4;
        byte[] ret;

        // Empty or whitespace-only input decodes to an empty array.
        if (bitGroupNum == 0) {
            return new byte[0];
        } else {
            // Sized for full groups; the padded endings below copy into a shorter array instead.
            ret = new byte[bitGroupNum * 3];
            int outPos = 0;
            // Every group except the last may hold only alphabet characters, so a '=' here returns
            // null.
            for (int i = 0; i < bitGroupNum - 1; i++) {
                // these chars other than padding must be baseChar
                c1 = inCData[inPos++];
                if (isBase64Char(c1)) {
                    c2 = inCData[inPos++];
                } else {
                    return null;
                }
                if(isBase64Char(c2)){
                    c3 = inCData[inPos++];
                }else {
                    return null;
                }
                if(isBase64Char(c3)){
                    c4 = inCData[inPos++];
                }else {
                    return null;
                }
                 if(isBase64Char(c4)){
                    op1 = decodeTable[c1];
                    op2 = decodeTable[c2];
                    op3 = decodeTable[c3];
                    op4 = decodeTable[c4];
                 }else {
                    return null;
                 }
                 // Four 6-bit values become three bytes: "TWFu" gives 19, 22, 5, 46, which decode
                 // to 0x4D, 0x61, 0x6E.
                 ret[outPos++] = (byte) ((op1 << 2) | (op2 >> 4));
                 ret[outPos++]= (byte) (((op2&0xF) << 4)|((op3>>2)&0xF));
                 ret[outPos++]= (byte) ((op3<<6)|(op4));
            }
            
            // In the last group, the first two characters must be alphabet characters in every
            // case.
            c1 = inCData[inPos++];
            
                if(isBase64Char(c1)){
                    c2 = inCData[inPos++];
                }else{
                    return null;
                }
                if(isBase64Char(c2)){
                    op1 = decodeTable[c1];
                    op2 = decodeTable[c2];
                }else{
                    return null;
                }
                c1 = inCData[inPos++];
                c2 = inCData[inPos++];
                if(isBase64Char(c1) && isBase64Char(c2)){
                    op3 = decodeTable[c1];
                    op4 = decodeTable[c2];
                    ret[outPos++] = (byte) ((op1 << 2) | (op2 >> 4));
                    ret[outPos++]= (byte) ((op2 << 4)|((op3>>2)&0xF));
                    ret[outPos++]= (byte) ((op4)|(op3<<6));
                }else if(isPadding(c1) && isPadding(c2)){
                    // "xx==" carries one byte, so op2's low 4 bits must be zero. "TQ==" gives 19
                    // and 16, which decode to (19<<2)|(16>>4) = 0x4D.
                    if((op2&0xF)!=0){
                        return null;
                    }
                    byte[] tmp = new byte[outPos + 1] ;
                    System.arraycopy(ret, 0, tmp, 0, outPos);
                    tmp[outPos++] = (byte) ((op1 << 2) | (op2 >> 4));
                    return tmp;
                }else if(!isPadding(c1) && isPadding(c2)){
                    // "xxx=" carries two bytes, and op3's low 2 bits must be zero.
                    op3 = decodeTable[c1];
                    if((op3&0x3)!=0){
                        return null;
                    }
                    byte[] tmp = new byte[outPos + 2] ;
                    System.arraycopy(ret, 0, tmp, 0, outPos);
                    tmp[outPos++] = (byte) ((op1 << 2) | (op2 >> 4));
                    tmp[outPos++]= (byte) ((op2 << 4)|((op3>>2)&0xF));
                    return tmp;
                }else{
                    // Any other ending, such as '=' followed by a non-padding character, returns
                    // null.
                    return null;
                }
            return ret;
        }
	}

	/** 去掉空白字符（移到数组前部）并返回剩余字符数。 */
	private static int countContent(char[] translatedText) {
		if (translatedText == null) {
			return 0;
		}

		// Moves the non-whitespace characters to the front of the array in their original order
		// and returns their count. Entries past that count keep their old values, and decode never
		// reads them.
		int numberContentBytes = 0;
		for (char c : translatedText) {
			boolean isSpaceChar = (c == ' ') || (c == '\r') || (c == '\n') || (c == '\t') ;
			if (!isSpaceChar) {
				translatedText[numberContentBytes++] = c;
			}
		}
		return numberContentBytes;
	}
}
