/*
 * Holds 16-bit PCM audio in memory as interleaved shorts, where one frame holds one sample per
 * channel. read parses a WAV file by walking its chunks, and write emits a fixed 44-byte header
 * followed by the samples. The transforms slice, convert, speed, reverse and join each build a new
 * Wav and leave this one's array as it is. convert and speed share resample, which interpolates
 * between neighbouring frames and maps channels through channel. All offsets and sizes are
 * little-endian, as in the file format.
 */
package com.vab.edit.ui.mime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;

/**
 * 16-bit PCM WAV audio: interleaved samples of the given channel count and rate.
 */
public class Wav {
    public final int sampleRate;
    public final int channels;
    /**
     * Interleaved: sample k of frame f sits at f * channels + k.
     */
    public final short[] samples;

    public Wav(int sampleRate, int channels, short[] samples) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.samples = samples;
    }

    public static Wav read(File file) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Rejects files shorter than 12 bytes or without the expected fixed tags at offsets 0 and
        // 8.
        if (buffer.remaining() < 12 || buffer.getInt(0) != 0x46464952 || buffer.getInt(8) != 0x45564157) {
            throw new IOException("不是WAV文件");
        }
        int rate = 0, channels = 0, position = 12;
        // Walks chunks of an 8-byte header (id, size) plus body until one whose header would run
        // past the end.
        while (position + 8 <= buffer.limit()) {
            int id = buffer.getInt(position), size = buffer.getInt(position + 4);
            if (id == 0x20746d66) { // "fmt "
                // Offset +8 is the format code, which must be 1, and +22 is bits per sample, which
                // must be 16. Any other fmt chunk is refused.
                if (buffer.getShort(position + 8) != 1 || buffer.getShort(position + 22) != 16) {
                    throw new IOException("只支持16位PCM的WAV");
                }
                channels = buffer.getShort(position + 10);
                rate = buffer.getInt(position + 12);
            } else if (id == 0x61746164 && channels > 0) { // "data"
                // The size is clamped to what the file holds and rounded down to whole frames,
                // e.g. 10 bytes of stereo gives 10 / 4 * 4 = 8 bytes, that is 4 shorts.
                int bytes = Math.min(size, buffer.limit() - position - 8) / (2 * channels) * 2 * channels;
                short[] samples = new short[bytes / 2];
                buffer.position(position + 8);
                // The short view takes the buffer's little-endian order at the moment it is
                // created and starts at the data body's position.
                buffer.asShortBuffer().get(samples);
                return new Wav(rate, channels, samples);
            }
            // Chunk bodies are padded to an even length, so an odd size skips one extra byte.
            position += 8 + size + (size & 1);
        }
        throw new IOException("WAV文件不完整");
    }

    public void write(File file) throws IOException {
        // Writes the 44-byte header: tags, a RIFF size of 36 plus the data bytes, and the fmt
        // body. Byte rate is rate * channels * 2 and block align is channels * 2, e.g. 44100 Hz
        // stereo gives 176400 and 4.
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(0x46464952).putInt(36 + samples.length * 2).putInt(0x45564157);
        buffer.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        buffer.putInt(0x61746164).putInt(samples.length * 2);
        // After the header puts, the position is 44, so the short view writes the samples directly
        // after the header.
        buffer.asShortBuffer().put(samples);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(buffer.array());
        }
    }

    public int frames() {
        return samples.length / channels;
    }

    public long durationMs() {
        // Truncates to whole milliseconds; the long multiply keeps frames * 1000 from overflowing
        // int.
        return frames() * 1000L / sampleRate;
    }

    public int frameAt(double seconds) {
        // Rounds to the nearest frame and clamps to 0..frames(), e.g. 1.5 s at 44100 Hz gives
        // 66150, and a negative time gives 0.
        return (int) Math.max(0, Math.min(frames(), Math.round(seconds * sampleRate)));
    }

    /**
     * The frames from (inclusive) to (exclusive).
     */
    public Wav slice(int from, int to) {
        short[] out = new short[(to - from) * channels];
        // from and to are frame indices, so they are scaled by channels to address samples.
        System.arraycopy(samples, from * channels, out, 0, out.length);
        return new Wav(sampleRate, channels, out);
    }

    /**
     * The same sound at another rate and channel count: channels are copied or averaged, and the
     * frames are resampled by linear interpolation.
     */
    public Wav convert(int rate, int channelCount) {
        // The long product avoids overflow. Output length scales with the rate ratio, e.g. 441000
        // frames from 44100 to 22050 Hz gives 220500. Each output frame then steps 2.0 input
        // frames.
        int outFrames = (int) ((long) frames() * rate / sampleRate);
        return resample((double) sampleRate / rate, outFrames, rate, channelCount);
    }

    /**
     * Played faster by factor: speed and pitch change together, the length shrinks by factor.
     */
    public Wav speed(double factor) {
        // Reads input frames factor apart, e.g. 10 s at factor 1.5 gives about 6.67 s and plays
        // higher.
        return resample(factor, (int) (frames() / factor), sampleRate, channels);
    }

    /**
     * Output frame i samples the input at position i * step and mixes the two nearest frames by
     * the fraction, e.g. at = 2.25 takes 0.75 of frame 2 and 0.25 of frame 3. Both indices are
     * clamped to the last frame so the tail never reads past the end.
     */
    private Wav resample(double step, int outFrames, int rate, int channelCount) {
        short[] out = new short[outFrames * channelCount];
        for (int i = 0; i < outFrames; i++) {
            double at = i * step;
            int a = Math.min((int) at, frames() - 1), b = Math.min(a + 1, frames() - 1);
            double t = at - a;
            for (int c = 0; c < channelCount; c++) {
                out[i * channelCount + c] = (short) Math.round(channel(a, c, channelCount) * (1 - t) + channel(b, c, channelCount) * t);
            }
        }
        return new Wav(rate, channelCount, out);
    }

    private double channel(int frame, int c, int channelCount) {
        // When reducing the channel count, every output channel gets the average of all input
        // channels, e.g. stereo (100, 300) becomes mono 200. Otherwise channel c is copied, and
        // channels beyond the input repeat its last one, so mono becomes identical left and right.
        if (channelCount < channels) {
            double sum = 0;
            for (int k = 0; k < channels; k++) sum += samples[frame * channels + k];
            return sum / channels;
        }
        return samples[frame * channels + Math.min(c, channels - 1)];
    }

    /**
     * The files one after another, each in the format of the first.
     */
    public static Wav join(List<Wav> parts) {
        // The first part fixes rate and channels. An empty list throws on this get.
        Wav first = parts.get(0);
        short[][] converted = new short[parts.size()][];
        int total = 0;
        for (int i = 0; i < converted.length; i++) {
            // Every part, the first included, goes through convert. For a part already in the
            // target format, step is 1.0 and the frames come out unchanged.
            converted[i] = parts.get(i).convert(first.sampleRate, first.channels).samples;
            total += converted[i].length;
        }
        short[] out = new short[total];
        int position = 0;
        for (short[] s : converted) {
            System.arraycopy(s, 0, out, position, s.length);
            position += s.length;
        }
        return new Wav(first.sampleRate, first.channels, out);
    }

    public Wav reverse() {
        short[] out = new short[samples.length];
        for (int i = 0; i < frames(); i++) {
            // Whole frames move, so channel order inside each frame is kept while time runs
            // backwards.
            System.arraycopy(samples, i * channels, out, (frames() - 1 - i) * channels, channels);
        }
        return new Wav(sampleRate, channels, out);
    }

    public static short clip(double value) {
        // Rounds, then clamps to the short range, e.g. 40000.0 gives 32767 and -40000.0 gives
        // -32768.
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(value)));
    }
}
