package im.shs.tick.core;

/**
 * Levels of HTTP logging, named as OkHttp's HttpLoggingInterceptor.Level so one maps to the other by name.
 */
public enum LogLevel {
    /**
     * Declared from least to most detail, in OkHttp's level order.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
