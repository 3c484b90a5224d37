/*
 * Stand-in do servidor de autenticacao ("sicaprest"), e nada mais. O servidor real nao esta
 * disponivel; este atende apenas as chamadas de AutenticacaoService e TransmissaoService, a partir
 * das unidades gestoras e chaves do seu proprio arquivo sicaprest.json.
 */
package br.gov.to.tce.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

public class Sicaprest {

	private static final String API = "/sicaprest/api";

	private final JsonObject dados;

	/** A ultima autenticacao respondida: e ela que a transmissao confirma. */
	private JsonObject ultimaAutenticacao;

	private Sicaprest() throws IOException {
		try (Reader reader = new InputStreamReader(Sicaprest.class.getResourceAsStream("/sicaprest.json"), StandardCharsets.UTF_8)) {
			dados = JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	/** Escuta em localhost na porta dada (0 = uma porta livre). */
	public static HttpServer iniciar(int porta) throws IOException {
		Sicaprest sicaprest = new Sicaprest();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
		server.createContext(API + "/autenticacao/chave/", sicaprest.get(sicaprest::porChave));
		server.createContext(API + "/autenticacao/chaveteste/", sicaprest.get(sicaprest::porChaveTeste));
		server.createContext(API + "/transmissao/remessa", sicaprest.get(chave -> sicaprest.ultimaAutenticacao));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		iniciar(porta);
		System.out.println("sicaprest (stand-in) em http://localhost:" + porta + API);
	}

	/** Chave cadastrada no arquivo de dados. */
	private JsonObject porChave(String chave) {
		for (JsonElement e : dados.getAsJsonArray("chaves")) {
			JsonObject c = e.getAsJsonObject();
			if (c.get("chave").getAsString().equals(chave)) {
				return autenticacao(c.get("idUnidadeGestora").getAsString(), c.get("exercicio").getAsInt(), c.get("remessa").getAsInt(), chave);
			}
		}
		return null;
	}

	/** Chave de teste: CNPJ-AAAA-R, a propria chave diz a UG, o exercicio e a remessa. */
	private JsonObject porChaveTeste(String chave) {
		if (!chave.matches(".{14}-\\d{4}-\\d")) {
			return null;
		}
		return autenticacao(chave.substring(0, 14), Integer.parseInt(chave.substring(15, 19)), Integer.parseInt(chave.substring(20)), chave);
	}

	/** A AdmAutenticacao como JSON, ou null se a UG nao esta no arquivo de dados. */
	private JsonObject autenticacao(String idUnidadeGestora, int exercicio, int remessa, String chave) {
		for (JsonElement e : dados.getAsJsonArray("unidadesGestoras")) {
			JsonObject ug = e.getAsJsonObject();
			if (ug.get("id").getAsString().equals(idUnidadeGestora)) {
				JsonObject unidadeGestora = new JsonObject();
				unidadeGestora.add("id", ug.get("id"));
				unidadeGestora.add("nome", ug.get("nome"));
				JsonObject autenticacao = new JsonObject();
				autenticacao.addProperty("remessa", remessa);
				autenticacao.addProperty("exercicio", exercicio);
				autenticacao.add("usuario", ug.get("usuario"));
				autenticacao.addProperty("chave", chave);
				autenticacao.addProperty("status", true);
				autenticacao.add("unidadeGestora", unidadeGestora);
				return autenticacao;
			}
		}
		return null;
	}

	/** GET: 200 com o JSON encontrado, 204 sem ele; outro metodo: 405. */
	private HttpHandler get(Function<String, JsonObject> consulta) {
		return (HttpExchange ex) -> {
			if (!"GET".equals(ex.getRequestMethod())) {
				ex.sendResponseHeaders(405, -1);
				ex.close();
				return;
			}
			String path = ex.getRequestURI().getPath();
			String chave = path.substring(ex.getHttpContext().getPath().length());
			JsonObject resposta = chave.contains("/") ? null : consulta.apply(chave);
			if (resposta == null) {
				ex.sendResponseHeaders(204, -1);
			} else {
				ultimaAutenticacao = resposta;
				byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				ex.sendResponseHeaders(200, corpo.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(corpo);
				}
			}
			ex.close();
		};
	}
}
