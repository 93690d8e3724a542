package unnamed;

import java.security.cert.X509Certificate;

/**
 * Transforms X.509 certificates.
 */
public interface CertificateTransformer {
			/**
			 * Transform an X509 certificate.
			 *
			 * @param certificate the original certificate
			 * @return the transformed certificate
			 */
			X509Certificate transform(X509Certificate certificate);
}
