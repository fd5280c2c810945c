package im.shs.tick.cloud.http.logger;

import okhttp3.logging.HttpLoggingInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An <a href="https://square.github.io/okhttp/">OkHttp</a> logger which sends log messages using the Slf4j API.
 */
public class OkHttpSlf4jLogger implements HttpLoggingInterceptor.Logger {

    /**
     * Every HTTP log line goes to this single class logger.
     */
    private static final Logger log = LoggerFactory.getLogger(OkHttpSlf4jLogger.class);

    @Override
    public void log(final String message) {
        log.info(message);
    }
}
