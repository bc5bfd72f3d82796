/*
 * Turns the first input's speech into text with the platform SpeechRecognizer instead of producing
 * a new file. The save button is rewired to recognize. That method converts the audio to 16 kHz
 * mono, writes it to a WAV in the cache and passes it to the recognizer as an open file descriptor
 * along with its format. The Listener then shows the first result, or the error code, in the
 * result view.
 */
package com.vab.edit.ui.mime.text;

import android.content.Intent;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.vab.edit.ui.mime.EditActivity;
import com.vab.edit.ui.mime.Wav;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Speech to text: hands the file's audio to the system's speech recognizer and shows the text.
 */
public class AudioToTextActivity extends EditActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base setup so that these calls replace its button text and click handler.
        save.setText("识别");
        save.setOnClickListener(v -> recognize());
    }

    private void recognize() {
        // Checked first, so no temporary file is written when the device has no recognizer.
        if (!SpeechRecognizer.isRecognitionAvailable(this)) {
            result.setText("本机没有语音识别服务");
            return;
        }
        try {
            File pcm = File.createTempFile("speech", ".wav", getCacheDir());
            inputs.get(0).convert(16000, 1).write(pcm);
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The recognizer reads from this descriptor rather than the microphone; the three
            // extras below give its rate, channel count and encoding, which match the conversion
            // above.
            intent.putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, ParcelFileDescriptor.open(pcm, ParcelFileDescriptor.MODE_READ_ONLY));
            intent.putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_SAMPLING_RATE, 16000);
            intent.putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_CHANNEL_COUNT, 1);
            intent.putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE_ENCODING, android.media.AudioFormat.ENCODING_PCM_16BIT);
            SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this);
            recognizer.setRecognitionListener(new Listener());
            result.setText("识别中…");
            recognizer.startListening(intent);
        } catch (IOException e) {
            result.setText("处理失败：" + e.getMessage());
        }
    }

    @Override
    protected Wav process(List<Wav> inputs, double[] values) {
        return inputs.get(0);
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onResults(Bundle results) {
            List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            // The first entry is taken as the result; a null or empty list shows the no-text
            // message instead.
            result.setText(texts == null || texts.isEmpty() ? "没有识别到文字" : texts.get(0));
        }

        @Override
        public void onError(int error) {
            // error is a SpeechRecognizer error code, shown as its number.
            result.setText("识别失败：" + error);
        }

        /**
         * The remaining callbacks are unused; the screen reacts only to onResults and onError.
         */
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
