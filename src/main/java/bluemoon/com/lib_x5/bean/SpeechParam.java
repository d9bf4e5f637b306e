/*
 * Holds recognized text and passes BaseParam true only when that text is non-empty.
 */
package bluemoon.com.lib_x5.bean;

/**
 * 语音识别结果
 */
public class SpeechParam extends BaseParam {
    public String content;

    public SpeechParam(String content) {
        super(!content.isEmpty());
        this.content = content;
    }
}
