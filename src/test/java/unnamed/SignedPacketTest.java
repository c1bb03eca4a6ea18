package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SignedPacketTest {
    static String serverKeyText = RsaKeys.publicKeyText;
    static String ownPrivate;
    static String otherPrivate;

    static String[] pair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Base64.Encoder b64 = Base64.getEncoder();
        return new String[] {b64.encodeToString(pair.getPublic().getEncoded()), b64.encodeToString(pair.getPrivate().getEncoded())};
    }

    /** The test's own pair, loaded through RsaKeys' calls; the server's key is put back after. */
    @BeforeAll
    static void loadOwnPair() throws Exception {
        String[] own = pair();
        ownPrivate = own[1];
        otherPrivate = pair()[1];
        RsaKeys.publicKeyText = own[0];
        RsaKeys.loadPublicKey();
    }

    @AfterAll
    static void restoreServerKey() {
        RsaKeys.publicKeyText = serverKeyText;
        RsaKeys.loadPublicKey();
        RsaKeys.privateKey = null;
    }

    static <T extends Packet> T signedRoundTrip(T packet, String privateKey) throws Exception {
        RsaKeys.privateKey = RsaKeys.parsePrivateKey(privateKey);
        return (T)PacketRoundTripTest.roundTrip(packet);
    }

    @Test
    void theServerHoldsTheCodesPublicKey() {
        assertNotNull(RsaKeys.parsePublicKey(serverKeyText));
    }

    @Test
    void signaturesFromThePairVerifyAndOthersDoNot() throws Exception {
        ChatVerifyPacket chat = signedRoundTrip(new ChatVerifyPacket("hello", 2), ownPrivate);
        assertTrue(chat.verified);
        assertEquals("hello", chat.message);
        assertEquals(2, chat.slot);
        assertFalse(signedRoundTrip(new ChatVerifyPacket("hello", 2), otherPrivate).verified);

        VerifyPacket verify = signedRoundTrip(new VerifyPacket("k", "v", 7, 3), ownPrivate);
        assertTrue(verify.loaded);
        assertEquals("v", verify.value);
        assertFalse(signedRoundTrip(new VerifyPacket("k", "v", 7, 3), otherPrivate).loaded);
    }
}
