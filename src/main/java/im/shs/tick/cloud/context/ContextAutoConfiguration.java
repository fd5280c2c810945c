/*
 * Spring configuration whose only effect is registering HeadersProperties so its properties are
 * bound and injectable.
 */
package im.shs.tick.cloud.context;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(HeadersProperties.class)
public class ContextAutoConfiguration {
}
