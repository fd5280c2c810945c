/*
 * Makes one real HTTP call through OkHttp to a local MockWebServer, with an HttpLoggingInterceptor
 * at BODY level writing through OkHttpSlf4jLogger. It then checks the captured console output for
 * the request line and for a response body line logged at INFO by that logger.
 */
package im.shs.tick.cloud.http.logger;

import static org.assertj.core.api.Assertions.assertThat;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

/**
 * An OkHttp call logged at BODY level comes out through SLF4J.
 */
@ExtendWith(OutputCaptureExtension.class)
class OkHttpSlf4jLoggerTest {

    @Test
    void logsCallThroughSlf4j(final CapturedOutput output) throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("pong"));
            final OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpLoggingInterceptor(new OkHttpSlf4jLogger())
                            .setLevel(HttpLoggingInterceptor.Level.BODY))
                    .build();
            client.newCall(new Request.Builder().url(server.url("/ping")).build()).execute().close();
            assertThat(output.getOut()).contains("--> GET " + server.url("/ping"));
            // The one line ending with the body pong must carry INFO and the logger name, which
            // shows it was written through SLF4J.
            assertThat(output.getOut().lines().filter(line -> line.endsWith("pong")))
                    .singleElement().asString().contains("INFO", "OkHttpSlf4jLogger");
        }
    }
}
