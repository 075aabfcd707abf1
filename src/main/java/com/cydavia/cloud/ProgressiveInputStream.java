package com.cydavia.cloud;

import com.sun.lwuit.io.FileSystemStorage;
import com.cydavia.cloud.exception.TimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Reads a file that may still be downloading. Bytes already on disk are served first, then the
 * chunks passed to append. Appended chunks are also written to the file.
 */
public class ProgressiveInputStream extends InputStream {
    /**
     * Static, so every instance shares this one lock.
     */
    private static final Object LOCK = new Object();
    private Vector dataVector = new Vector();
    private InputStream inputFile;
    private OutputStream destFile;
    private int byteOffset;
    private int inputAvailable;
    private String destFileName;
    private boolean finished;
    private boolean stopped;
    private boolean flushPlayers;
    /**
     * Acts as "unknown" until setTotalSize is called.
     */
    private int totalSize = Integer.MAX_VALUE;
    private int inputSize;

    /**
     * Creates a new instance of ProgressiveInputStream
     */
    private ProgressiveInputStream() {
    }

    public void flushPlayer() {
        flushPlayers = true;
    }

    public void stop() {
        stopped = true;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
    
    /**
     * If the file exists it is read first and the new data is written after it later. Otherwise
     * the file is opened for writing at once.
     */
    public static ProgressiveInputStream create(String fileName) throws IOException {
        ProgressiveInputStream pi = new ProgressiveInputStream();
        if (FileSystemStorage.getInstance().exists(fileName)) {
            pi.inputAvailable = (int) FileSystemStorage.getInstance().getLength(fileName);
            pi.inputSize = pi.inputAvailable;
            pi.inputFile = FileSystemStorage.getInstance().openInputStream(fileName);
            pi.destFileName = fileName;
        } else {
            pi.destFile = FileSystemStorage.getInstance().openOutputStream(fileName);
        }
        return pi;
    }

    public void append(byte[] b, int length) throws IOException {
        synchronized (LOCK) {
            // The chunk is copied so the caller can reuse its buffer.
            byte[] data = new byte[length];
            System.arraycopy(b, 0, data, 0, length);
            dataVector.addElement(data);
            // While the existing file is still being read, chunks are only buffered. They reach
            // disk when read switches over.
            if (inputFile == null) {
                destFile.write(b, 0, length);
            }
        }
    }

    /**
     * Once finished, reads return -1 as soon as the buffer is empty. While the existing file is
     * still being read, the buffered chunks are written after its bytes now, so the file is whole.
     */
    public void finishedAppending() throws IOException {
        synchronized (LOCK) {
            if (inputFile != null) {
                writeBufferedAfterFile();
            }
            finished = true;
        }
        if(destFile != null) {
            Utils.cleanup(destFile);
        }
        destFile = null;
    }

    /**
     * Reopens the file at offset inputSize and writes the buffered chunks there, after the bytes
     * already on disk. The chunks stay in dataVector so they can still be read. Called under LOCK.
     */
    private void writeBufferedAfterFile() throws IOException {
        destFile = FileSystemStorage.getInstance().openOutputStream(destFileName, inputSize);
        for (int i = 0; i < dataVector.size(); i++) {
            destFile.write((byte[]) dataVector.elementAt(i));
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * {@inheritDoc}
     */
    public int available() throws IOException {
        int ia = inputAvailable - byteOffset;
        for (int i = 0; i < dataVector.size(); i++) {
            byte[] b = (byte[]) dataVector.elementAt(i);
            ia = ia + b.length;
        }
        return ia;
    }

    /**
     * {@inheritDoc}
     */
    public void close() throws IOException {
        //close the files
        if (inputFile != null) {
            Utils.cleanup(inputFile);
            inputFile = null;
        }
        dataVector = null;
        finishedAppending();
    }

    /**
     * {@inheritDoc}
     */
    public boolean markSupported() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    /**
     * {@inheritDoc}
     */
    public int read(byte[] b, int off, int len) throws IOException, TimeoutException {
        if(len == 0) {
            return 0;
        }
        if (inputFile != null) {
            // Only the bytes that were on disk at the start are read from the file, not the chunks
            // finishedAppending writes after them.
            int result = inputAvailable > 0 ? inputFile.read(b, off, Math.min(len, inputAvailable)) : -1;
            if (result < 0) {
                //end of the part of the file that is currently saved locally
                inputAvailable = 0;
                synchronized (LOCK) {
                    //switch from reading the local file to writing it, appending the buffered data
                    Utils.cleanup(inputFile);
                    inputFile = null;
                    // unless finishedAppending already wrote them
                    if (!finished) {
                        writeBufferedAfterFile();
                    }
                }
                //continue reading from the buffered data
                return read(b, off, len);
            }
            inputAvailable = inputAvailable - result;
            return result;
        }

        // Polls every 200 ms while the file is open for writing and gives up after 32000 ms. With
        // no output open and nothing buffered, it returns -1.
        long startTime = System.currentTimeMillis();
        while (dataVector.size() == 0) {
            if (finished || stopped) {
                return -1;
            }
            try {
                if (destFile != null) {
                    if (System.currentTimeMillis() - startTime > 32000) {
                        throw new TimeoutException(new IOException("Reading from progressive stream timed out for " + destFileName));
                    }
                    Thread.sleep(200);
                    continue;
                }
                return -1;
            } catch (InterruptedException e) {
            }
        }

        byte[] chunk = (byte[]) dataVector.elementAt(0);
        int readCount = 0;
        // The copy is bounded by the requested length and by the array end.
        int end = Math.min(len + off, b.length);

        while (off < end) {
            try {
                b[off] = chunk[byteOffset];
            } catch (ArrayIndexOutOfBoundsException e) {
                throw e;
            }
            //increment write and read offset
            off++;
            byteOffset++;
            readCount++;

            // byteOffset is the read position inside the first chunk. A chunk is dropped once
            // fully consumed.
            if (byteOffset == chunk.length) {
                //end of the current vector element, so remove it and load the next
                dataVector.removeElementAt(0);
                if (dataVector.size() == 0) {
                    byteOffset = 0;
                    break;
                }
                chunk = (byte[]) dataVector.elementAt(0);
                byteOffset = 0;
            }
        }
        // After flushPlayer, an empty read returns 0 instead of waiting for more data.
        if (readCount == 0) {
            if (flushPlayers) {
                return 0;
            }
            if (destFile != null && !finished && !stopped) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                return read(b, off, len);
            }
            return -1;
        } else if (readCount != len && dataVector.size() > 0) {
            //more stuff already buffered, read on without waiting
            int more = read(b, off, len - readCount);
            if (more < 0) {
                return readCount;
            }
            return readCount + more;
        }
        return readCount;
    }

    /**
     * {@inheritDoc}
     */
    public long skip(long n) throws IOException {
        // Skips by reading n bytes into a temporary array, with n cast to int.
        return Math.max(0, read(new byte[(int) n]));
    }

    /**
     * {@inheritDoc}
     */
    public int read() throws IOException {
        byte[] b = new byte[1];
        if (read(b) == -1) {
            return -1;
        }
        // Masks to 0..255 so a 0xFF byte is not mistaken for end of stream.
        return (int) b[0] & 0xFF;
    }
}
