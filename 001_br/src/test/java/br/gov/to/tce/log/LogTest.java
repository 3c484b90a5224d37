/*
 * Starts a local HttpServer as the webhook, points sicap.slack.url at it and redirects stderr. It
 * then logs one error with Log.e and one warning with Log.w, and checks both the stderr line and
 * the posted bodies.
 */
package br.gov.to.tce.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class LogTest {

	@Test
	void eEscreveALinhaComCodigoNoStderrEAPostaNoWebhook() throws Exception {
		// the webhook is a listener on this machine
		BlockingQueue<String> posts = new ArrayBlockingQueue<>(4);
		// Port 0 lets the system choose a free port, which is read back to build the webhook URL.
		HttpServer webhook = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		webhook.createContext("/", troca -> {
			String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			troca.sendResponseHeaders(200, 2);
			troca.getResponseBody().write("ok".getBytes());
			troca.close();
			// The body is form-decoded before being queued; the queue holds at most 4 posts.
			posts.add(URLDecoder.decode(corpo, StandardCharsets.UTF_8));
		});
		webhook.start();
		System.setProperty("sicap.slack.url", "http://127.0.0.1:" + webhook.getAddress().getPort() + "/services/x");
		PrintStream stderr = System.err;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// The finally block restores the real stderr even if a logging call throws.
		System.setErr(new PrintStream(saida, true, StandardCharsets.UTF_8));
		Log.LogReturn retorno, aviso;
		try {
			retorno = Log.e("falha ao gravar");
			aviso = Log.w(new IllegalStateException("sem conexão"));
		} finally {
			System.setErr(stderr);
		}
		// One post is expected per logging call. If a post doesn't arrive within 10 seconds, poll
		// returns null and the concatenated text contains "null".
		String post = posts.poll(10, TimeUnit.SECONDS) + posts.poll(10, TimeUnit.SECONDS);
		webhook.stop(0);

		// Only the first line of the captured output, which is the error's line, is compared with
		// its log body.
		String linha = saida.toString(StandardCharsets.UTF_8).split("\\R")[0];
		assertEquals(Log.Severity.ERROR, retorno.getSeverity());
		assertTrue(retorno.getCode().matches("[0-9a-f]{8}"), retorno.getCode());
		assertEquals(retorno.getLogBody(), linha);
		// Expected shape: severity, a dd/MM/yyyy HH:mm:ss timestamp, the 8-hex-digit code,
		// `Indefinida`, the message in triple backticks, then anything.
		assertTrue(linha.matches("\\[\\*ERROR\\*\\] \\[\\*\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\\*\\] \\[\\*" + retorno.getCode()
				+ "\\*\\] `Indefinida` ```falha ao gravar``` .*"), linha);
		assertTrue(post.startsWith("payload=") && post.contains(linha) && post.contains(aviso.getCode()), post);
		// an exception is logged as JSON with its class, frame and text
		assertTrue(aviso.getLogBody().startsWith("[*WARNING*]")
				&& aviso.getLogBody().contains("\"Exception\":\"java.lang.IllegalStateException: sem conexão\""), aviso.getLogBody());
	}
}
