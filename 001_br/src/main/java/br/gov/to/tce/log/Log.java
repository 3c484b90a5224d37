/*
 * Formats a log entry with severity, time, an 8-character code cut from Util.regenerationHash of
 * the current epoch millis, the JSF request URL, the message and the session user. It prints the
 * entry to stderr and posts it to a Slack webhook on a separate thread. Exceptions are first
 * turned into a small JSON summary. The short methods e, w, i and f only choose the severity, and
 * LogReturn hands the code and body back to callers.
 */
package br.gov.to.tce.log;

import br.gov.to.tce.util.Util;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import net.gpedro.integrations.slack.SlackApi;
import net.gpedro.integrations.slack.SlackMessage;

import org.json.simple.JSONObject;

public class Log {

	// The JVM property sicap.slack.url points the webhook elsewhere (e.g. a listener on this machine).
	private static final String SLACK_URL = System.getProperty("sicap.slack.url", "https://hooks.slack.com/services/YOUR_WEBHOOK_PATH");

	private static SlackApi slackApi;

	public static LogReturn log(String message, Severity severity) {
		String logCode = Util.regenerationHash("" + ((Instant.now()).toEpochMilli())).substring(0, 8);
		String logDate = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
		// Asterisks and backticks are Slack markdown for bold text and code spans.
		String logBody = ("[*" + severity + "*] [*" + logDate + "*] [*" + logCode + "*] `" + getUrl() + "` ```"
				+ message + "``` `" + getUser() + "`");
		writeLogs(logBody);
		return new LogReturn(logCode, severity, logBody);
	}

	public static LogReturn log(Exception exception, Severity severity) {
		return log(exceptionToMessage(exception), severity);
	}

	public static LogReturn e(Exception exception) {
		return log(exception, Severity.ERROR);
	}

	public static LogReturn w(Exception exception) {
		return log(exception, Severity.WARNING);
	}

	public static LogReturn i(Exception exception) {
		return log(exception, Severity.INFO);
	}

	public static LogReturn f(Exception exception) {
		return log(exception, Severity.FATAL);
	}

	public static LogReturn e(String message) {
		return log(message, Severity.ERROR);
	}

	public static LogReturn w(String message) {
		return log(message, Severity.WARNING);
	}

	public static LogReturn i(String message) {
		return log(message, Severity.INFO);
	}

	public static LogReturn f(String message) {
		return log(message, Severity.FATAL);
	}

	/**
	 * Class comes from frame 0, and line and path from frame 1; with fewer than 2 frames, line and
	 * path are -1.
	 */
	private static String exceptionToMessage(Exception exception) {
		JSONObject obj=new JSONObject();      	
		obj.put("Class", exception.getStackTrace()[0].getClassName());        
		obj.put("Line", exception.getStackTrace().length < 2 ? "-1" : exception.getStackTrace()[1].getLineNumber());        
		// Double quotes in the frame text are prefixed with a backslash before JSON encoding.
		obj.put("Path", exception.getStackTrace().length < 2 ? "-1" : exception.getStackTrace()[1].toString().replace("\"", "\\\""));        
		obj.put("Exception", exception.toString());
		return obj.toJSONString();
	}

	private static void writeLogs(String message) {
		System.err.println(message);

		// An empty sicap.slack.url turns off posting, while the stderr output still happens.
		if (SLACK_URL == null || SLACK_URL.equals(""))
			return;

		// A new thread per message keeps log from waiting on the network, and exceptions thrown
		// while posting do not propagate to the caller.
		new Thread(() -> getSlackApi().call(new SlackMessage(message))).start();
	}

	private static String getUrl() {
		try {
			// Outside a JSF request the context is null and the call chain throws, so the catch
			// returns Indefinida.
			FacesContext fc = FacesContext.getCurrentInstance();
			HttpServletRequest request = (HttpServletRequest) fc.getExternalContext().getRequest();
			return "<" + request.getRequestURL() + " | " + request.getRequestURL() + ">";
		} catch (Exception e) {
			return "Indefinida";
		}
	}
	
	private static String getUser() {
		try {
			Map<String, Object> sessionMap = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
			String jwtToken = (String) sessionMap.get("jwtToken");
			Gson gson = new Gson();
			if (jwtToken == null)
				throw new Exception();
			// Decodes the middle, payload segment of the token and reads its jti and iss claims; a
			// missing token or any failure gives the fallback text.
			jwtToken = new String(Base64.getDecoder().decode(jwtToken.split("\\.")[1].getBytes()));
			HashMap<?, ?> user = gson.fromJson(jwtToken, HashMap.class);
			return (user.get("jti") + " - " + user.get("iss"));
		} catch (Exception e){
			return "[Usu\u00ef\u00bf\u00bdrio Indefinido]";
		}
	}

	private static SlackApi getSlackApi() {
		// Built lazily on the first post and reused afterwards.
		if (slackApi == null)
			slackApi = new SlackApi(SLACK_URL);

		return slackApi;
	}

	public static enum Severity {
		INFO, WARNING, ERROR, FATAL;
	}

	public static class LogReturn {

		private String code;
		private Severity severity;
		private String logBody;

		LogReturn(String code, Severity severity, String logBody) {
			this.code = code;
			this.severity = severity;
			this.logBody = logBody;
		}

		public String getErrorMessage() {
			return String.format("Ocorreu um erro interno do Sistema. Por favor, comunique aos Administradores do Sistema!", code);
		}

		public String getCode() {
			return code;
		}

		public Severity getSeverity() {
			return severity;
		}

		public String getLogBody() {
			return logBody;
		}

	}

}
