/*
 * Handles RSA keys and SHA256withRSA signatures, with keys and signatures passed around as Base64
 * text. Generating a key pair writes both keys to keys.txt, with a ### marker between them. The
 * public key is parsed from the embedded text when the class loads, and loadPublicKey parses it
 * again. verify always checks against that static key, while sign takes its private key as an
 * argument, such as one returned by parsePrivateKey.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class RsaKeys {
	public static void writeKeyPairToFile() {
	    KeyPairGenerator generator;
	    try {
	        generator = KeyPairGenerator.getInstance("RSA");
	        // The 2048-bit modulus is seeded from a SecureRandom.
	        generator.initialize(2048, new SecureRandom());
	        KeyPair keyPair = generator.generateKeyPair();
	        File privateKeyFile = new File("keys.txt");
	        FileWriter writer = new FileWriter(privateKeyFile);

	        privateKeyFile.createNewFile();

	        // The private key's encoded form is PKCS#8 and the public key's is X.509, the same
	        // formats the two parse methods decode, so each Base64 part can be passed back in.
	        writer.write("PrivateKey: " + (new String(Base64.getEncoder().encode(keyPair.getPrivate().getEncoded()))) + "\n\n###\n\n");
	        writer.write("PublicKey: " + (new String(Base64.getEncoder().encode(keyPair.getPublic().getEncoded()))));

	        writer.flush();
	        writer.close();
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
	
	public static String publicKeyText = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2Fk6C4qL9xtReaZ8ZOPgOAANgazC7BqNQZDbHWnd6+8y4QyPuwJlbkzO+DpLzLtjQsDnrCKJTmtZ5ZMf1GLyRvm45db+e1G+YjSGUzvXPIpb/x508FZPmPJBsgmdFyOAvJ7wPkRhYJ+Pz4DHzz5X6EUoM9iXVlbHNtjb41L0uKJVghFm/xXhMvRg3IIHi2ypaX0KlQcQ9kxjA2BSbDw0VXrm6OYxf4mvlaHOM/iy7LdEJm9fMJpxXaVkqaXrGU+/wdYaIOlEaibMwv8FGZAvpAhU7tN0LpZNHyP91ZCpLu6o2Hw5sBQe+0N2Gm0VKRpzA2N/2eYtmVnU1Ege1H1eswIDAQAB";
	
	/**
	 * This runs at class load, and a failed parse leaves the field null.
	 */
	public static PublicKey publicKey = parsePublicKey(publicKeyText);
	
	public static void loadPublicKey() {
		publicKey = parsePublicKey(publicKeyText);
		Log.info("Successfully loaded publicKey");
	}

	public static PrivateKey privateKey = null;

	/**
	* Returns null if it failed to parse key.
	*/
	public static PrivateKey parsePrivateKey(String key) {
		try {
			// Characters that are not Base64 make the decoder throw IllegalArgumentException,
			// which the catch below turns into a null result.
			byte[] privBytes = Base64.getDecoder().decode(key.getBytes());
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(privBytes);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return factory.generatePrivate(spec);
		} catch(Exception e)	{
			e.printStackTrace();
			return null;
		}
	}

	/**
	* Returns null if it failed to parse key.
	*/
	public static PublicKey parsePublicKey(String key) {
		try {
			// Expects Base64 of an X.509 SubjectPublicKeyInfo structure, the form produced by
			// getEncoded in writeKeyPairToFile.
			byte[] pubBytes = Base64.getDecoder().decode(key.getBytes());
			X509EncodedKeySpec spec = new X509EncodedKeySpec(pubBytes);
			KeyFactory factory = KeyFactory.getInstance("RSA");
			return factory.generatePublic(spec);
		} catch(Exception e)	{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sign a message with the private key.
	*/
	public static String sign(String message, PrivateKey key) throws Exception {
		Signature privateSignature = Signature.getInstance("SHA256withRSA");
		privateSignature.initSign(key);
		// The message is hashed as UTF-8 bytes, and verify encodes its message the same way, so
		// both sides hash identical bytes.
		privateSignature.update(message.getBytes("UTF-8"));
		byte[] signArray = privateSignature.sign();
		// A 2048-bit key gives a 256-byte signature, which is 344 Base64 characters.
		return (new String(Base64.getEncoder().encodeToString(signArray)));
	}

	/**
	 * Verify a signed message with the public key.
	*/
	public static boolean verify(String message, String signed) throws Exception {
	    PublicKey key = publicKey;
		Signature publicSignature = Signature.getInstance("SHA256withRSA");
		publicSignature.initVerify(key);
		publicSignature.update(message.getBytes("UTF-8"));
		// This reverses sign's Base64 step, and malformed text throws out of verify. A signature
		// that does not match returns false.
		byte[] signArray = Base64.getDecoder().decode(signed);
		boolean valid = publicSignature.verify(signArray);
		return valid ? true : false;
	}
}
