/*
 * Plain JUnit tests of Wav. They cover writing and reading the 44-byte-header format, refusal of
 * altered or foreign files, clamping of time-to-frame conversion and slices, and joining files of
 * different rates and channel counts into the first file's format.
 */
package com.galvino.music;

import static org.junit.Assert.*;

import com.vab.edit.ui.mime.Wav;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The sample rules the audio tools rest on.
 */
public class WavTest {
    /**
     * A fresh folder for each test, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void headerIsWrittenAndReadAndOtherFilesAreRefused() throws Exception {
        File file = TestUtil.wav(folder.newFile("s.wav"), 22050, 2, (short) 1, (short) -2, (short) 300, (short) -32768);
        // Four 16-bit samples take 8 bytes after the 44-byte header.
        assertEquals(44 + 8, file.length());
        Wav wav = Wav.read(file);
        assertEquals(22050, wav.sampleRate);
        assertEquals(2, wav.channels);
        assertArrayEquals(new short[]{1, -2, 300, -32768}, wav.samples);
        byte[] bytes = Files.readAllBytes(file.toPath());
        // Byte 34 is the bits-per-sample field of the canonical header. Setting it to 8 makes a
        // file read must refuse, as it must refuse plain text.
        bytes[34] = 8;
        for (byte[] bad : new byte[][]{bytes, "not a wav file at all".getBytes()}) {
            Files.write(file.toPath(), bad);
            try {
                Wav.read(file);
                fail();
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void spansAreClampedToTheFile() {
        Wav wav = new Wav(1000, 1, TestUtil.ramp(1000));
        // Seconds are converted at the rate and clamped to the file: -1 gives 0, 5 gives 1000
        // rather than 5000, and 0.25 gives 250.
        assertEquals(0, wav.frameAt(-1));
        assertEquals(1000, wav.frameAt(5));
        assertEquals(250, wav.frameAt(0.25));
        // A slice ending at the clamped end keeps frames 250 to 999.
        assertArrayEquals(Arrays.copyOfRange(wav.samples, 250, 1000), wav.slice(wav.frameAt(0.25), wav.frameAt(9)).samples);
    }

    @Test
    public void joinKeepsOrderInTheFirstFilesFormat() {
        // The stereo file comes first, so the result is 2000 Hz stereo. Mono 10, 30 at 1000 Hz
        // becomes frames 10, 20, 30, 30, each copied to both channels.
        Wav stereo = new Wav(2000, 2, new short[]{1, 1, 2, 2});
        Wav mono = new Wav(1000, 1, new short[]{10, 30});
        Wav joined = Wav.join(Arrays.asList(stereo, mono));
        assertEquals(2000, joined.sampleRate);
        assertArrayEquals(new short[]{1, 1, 2, 2, 10, 10, 20, 20, 30, 30, 30, 30}, joined.samples);
        // Going the other way, 2000 Hz stereo frames 1,1 and 2,2 become the single 1000 Hz mono
        // sample 1, joined after the first file's 10, 30.
        assertArrayEquals(new short[]{10, 30, 1, 1}, Wav.join(Arrays.asList(mono, stereo.convert(1000, 1), stereo.convert(1000, 1))).samples);
    }
}
