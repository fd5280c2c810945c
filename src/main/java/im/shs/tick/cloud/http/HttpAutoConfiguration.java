/*
 * Spring configuration whose only effect is registering HttpProperties so its tick.config.http
 * settings are bound and injectable.
 */
package im.shs.tick.cloud.http;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(HttpProperties.class)
public class HttpAutoConfiguration {

}
