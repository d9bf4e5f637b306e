package cn.com.daltator.libpush.rom;

/**
 * 接收推送消息 token 回调
 */
public interface TokenCallback {

    /**
     * Receives the registration token or push id reported by whichever vendor push service is
     * active on the device.
     */
    void onToken(String token);
}
