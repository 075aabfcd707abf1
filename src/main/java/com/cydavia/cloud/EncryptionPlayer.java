/*
 * Wraps a stored media file or a supplied stream as an InputStream that returns decrypted bytes.
 * The first byte of the data is a padding count, and the rest is XOR-encrypted in byte pairs, each
 * pair chained to the ciphertext of the pair before it. The public read methods serve bytes from
 * an 8192-byte internal buffer that readImpl refills through readAndDecrypt. The static
 * instanceCount and kill flag are shared by all instances, for use by isStillOpen and kill.
 */
package com.cydavia.cloud;

import com.sun.lwuit.io.FileSystemStorage;

import java.io.IOException;
import java.io.InputStream;

public class EncryptionPlayer extends InputStream {
    /**
     * Incremented by each init call and decremented by close; isStillOpen reports whether it is
     * above zero.
     */
    private static int instanceCount = 0;
    private String file;
    private InputStream i;
    /**
     * XOR keys for even and odd positions of each pair, taken from the first two bytes of the key
     * string; the key must have at least four bytes.
     */
    private byte secretKey0;
    private byte secretKey1;
    /**
     * Start as key bytes 2 and 3, then become the last ciphertext pair of the block just
     * decrypted.
     */
    private byte feedBack0;
    private byte feedBack1;
    /**
     * Number of trailing bytes removed from the final block.
     */
    private int paddingLength;
    private static boolean kill;
     
    private byte[] internalBuffer = new byte[8192]; 
    /**
     * Starts at the buffer length, so the first read finds no buffered data and refills.
     */
    private int internalPointer = internalBuffer.length; 
    private int internalBufferLength = 0;
    /**
     * Bytes left in the source, excluding the padding byte, hence the minus one in both init
     * methods.
     */
    private int remainingFileSize;
    
    private boolean initialized;
    
    public boolean isInitialized() {
        return initialized;
    }
    
    public void init(String fileName, String secretKey) throws IOException {
        initialized = true;
        kill = false;
        
        file = fileName;
        remainingFileSize = (int)FileSystemStorage.getInstance().getLength(fileName) - 1;
        
        i = FileSystemStorage.getInstance().openInputStream(fileName);
        // The padding byte is read here; the stream variant defers it to the first read call.
        paddingLength = i.read();
        byte[] keys = secretKey.getBytes();
        secretKey0 = keys[0];
        secretKey1 = keys[1];
        feedBack0 = keys[2];
        feedBack1 = keys[3];
        instanceCount++;
    }
    
    public void init(InputStream i, int fileSize, String secretKey) throws IOException {
        kill = false;
        remainingFileSize = fileSize - 1;
        this.i = i;
        
        byte[] keys = secretKey.getBytes();
        secretKey0 = keys[0];
        secretKey1 = keys[1];
        feedBack0 = keys[2];
        feedBack1 = keys[3];
        instanceCount++;
    }
    
   public int read()throws IOException {
        byte[] data = new byte[1];
        int res = read(data);
        if(res == -1) {
            return -1;
        }
        return data[0] & 0xff;
    }
    
    public int read(byte[] data)throws IOException {
        return read(data, 0, data.length);
    }

    public int process(byte[] buffer, int offset, int length) throws IOException {
        return read(buffer, offset, length);
    }
    
    /**
     * Copies buffered bytes one by one and refills the buffer when it runs out. At end of data it
     * returns the bytes copied so far, or -1 when none were copied. After close the buffer is null
     * and the resulting NullPointerException is turned into -1.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        if(!initialized) {
            paddingLength = i.read();
            initialized = true;
        }
         
        try{
            int count = 0; 
            
            if(internalBufferLength < 0) { 
                
                return -1; 
            } 
            
            for(int iter = 0 ; iter < len ; iter++) { 
                if(internalPointer < internalBufferLength) { 
                    b[off] = internalBuffer[internalPointer]; 
                    off++; 
                    internalPointer++; 
                    count++; 
         
                } else { 
                    internalPointer = 0; 
                    internalBufferLength = readImpl(internalBuffer, 0, internalBuffer.length); 
                    if(internalBufferLength < 0) {
                        if(count > 0){
                            return count;
                        } else {
                            return -1; 
                        }
                    } 
                         
                    b[off] = internalBuffer[internalPointer]; 
                    off++; 
                    internalPointer++; 
                    count++; 
                     
                }    
            } 
            return len;
            
        }catch(NullPointerException npe){
            return -1; 
        }
                
    }

    
    private int readImpl(byte[] b, int off, int len)throws IOException {
        
        int c = readAndDecrypt(b, off, len);
        if(c != -1) {
            remainingFileSize -= c;
        } else {
            remainingFileSize = 0;
        }
        return c;
    }
    
    /**
     * Keeps reading until len bytes are filled or the stream ends; it returns -1 only if the first
     * read already hit the end.
     */
    private static int readBlock(InputStream i, byte[] b, int off, int len)throws IOException {
            int bytes = i.read(b, off, len);
            if(bytes == -1 || bytes == len) {
                return bytes;
            }
            
            int pos = 0;
            
            while(bytes != -1 && pos < len) {
                pos += bytes;
                bytes = i.read(b, off + pos, len - pos);
            }
            
            if(bytes != -1) {
                pos += bytes;
            }
            return pos;
    }
    
    
    public int available()throws IOException {
        return remainingFileSize;
    }

    private int readAndDecrypt(byte[] b, int off, int len)throws IOException {
        
        int read = -1;
        
        try {
            // Rounded down to an even count so each block holds whole pairs.
            len = len - (len % 2);
                
            read = readBlock(i, b, 0, len);
                
            // The last pair is saved before decryption because the next block's first pair is
            // chained to its ciphertext.
            byte lastByte0 = 0;
            byte lastByte1 = 0;
            int index0 = read - 2;
            int xorIndex0 = index0;
            int index1 = read - 1;
            int xorIndex1 = index1;
            if(read > 2) {
                lastByte0 = b[read - 2];
                lastByte1 = b[read - 1];
 
                // The first pair is saved and restored so the backward loop leaves it untouched;
                // it is decrypted only against the feedback bytes below.
                byte backup0 = b[off];
                byte backup1 = b[off + 1];
                
                // Undo the chained XOR from the end of the block backwards until the index runs out of range
                try {
                    // Walking from the end keeps each preceding pair still encrypted when it is
                    // used. The loop ends when the index goes below zero and the exception is
                    // caught, or when kill is set.
                    while(!kill) {
                        xorIndex0 -= 2;
                        b[index0] = (byte)(b[index0] ^ secretKey0 ^ b[xorIndex0]);
                        xorIndex1 -= 2;
                        b[index1] = (byte)(b[index1] ^ secretKey1 ^ b[xorIndex1]);
                        
                        index1 -= 2;
                        index0 -= 2;
                    } 
                } catch(Exception e) {
                }
                b[off] = backup0;
                b[off + 1] = backup1;
            }

            // The first pair is chained to the last pair of the previous block
            b[off] = (byte)(b[off] ^ secretKey0 ^ feedBack0);
            b[off + 1] = (byte)(b[off + 1] ^ secretKey1 ^ feedBack1);
            
            feedBack0 = lastByte0;
            feedBack1 = lastByte1;
            
            // A short block or one that reaches the end of the file is the final block, so the
            // padding is trimmed. For example, an 8193-byte file leaves 8192 to read; one full
            // 8192-byte block matches remainingFileSize and loses paddingLength bytes.
            if(read != -1 && (read < len || read == remainingFileSize)) {
                
                read = read - paddingLength;
            }
            return read;
        } catch (RuntimeException e) {
            throw e;
            
        }
    }

    public void close() throws IOException {
        // A negative length makes later reads return -1 at once.
        internalBufferLength = -1;
        super.close();
        Utils.cleanup(i);
        
        i = null;
        file = null;
        internalBuffer = null;
        instanceCount--;
    }
    
    public static final boolean isStillOpen() {
        return instanceCount > 0;
    }
    
    /**
     * Stops the decryption loop in every instance; each init call clears it again.
     */
    public static final void kill() {
        kill = true;
    }
}
