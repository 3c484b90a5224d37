/*
 * Looks up an AdmAutenticacao by key through the REST authentication service, with one method for
 * the regular key path and one for the test key path. Both trim the key, append it as a path
 * segment, send a JSON GET and read the entity only on HTTP 200. Every other outcome returns null.
 */
package br.gov.to.tce.sicapestado.service;

import br.gov.to.tce.model.adm.AdmAutenticacao;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

public class AutenticacaoService {

    /** Endereço do servidor de autenticação; a propriedade sicaprest.url o troca. */
    private static final String URL = System.getProperty("sicaprest.url", "https://sicap.example");

    /**
     * Consulta a autenticacao pela chave informada.
     * 
     * @return Entidade com informacoes sobre a UG, ou null se nao encontrada
     */
    public static AdmAutenticacao getAdmAutenticacao(String chave) {
        // A null key short-circuits to null without sending a request.
        if (chave == null) {
            return null;
        }
        chave = chave.trim();
        try {
            Client client = ClientBuilder.newClient();
            WebTarget webTarget = client.target(URL + "/sicaprest/api/autenticacao/chave");

            // path() adds the trimmed key as one more segment after the chave resource, so a key
            // with surrounding spaces reaches the same resource as the bare key.
            webTarget = webTarget.path(chave);
            Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON);

            Response response = invocationBuilder.get();

            // Only 200 yields an entity. 204, 404 and any other status are just logged, so callers
            // get the same null for an unknown key as for a server error.
            if (response.getStatus() == Status.OK.getStatusCode()) {
                AdmAutenticacao autenticacao = response.readEntity(AdmAutenticacao.class);
                // Printing the unidade gestora name dereferences it. If getUnidadeGestora returns
                // null, the NullPointerException is caught below, and the method returns null even
                // though the status was 200.
                System.out.println(autenticacao.getUnidadeGestora().getNome());
                return autenticacao;
            } else if (response.getStatus() == Status.NO_CONTENT.getStatusCode()) {
                System.out.println("Objeto AdmAutenticacao nao encontrado.");
            } else if (response.getStatus() == Status.NOT_FOUND.getStatusCode()) {
                System.out.println("Recurso nao disponivel ou nao encontrado");
            } else {
                System.out.println("Erro nao mapeado");
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as getAdmAutenticacao, differing only in the chaveteste path that the key is
     * appended to.
     */
    public static AdmAutenticacao getAdmAutenticacaoTeste(String chaveTeste) {
        if (chaveTeste == null) {
            return null;
        }
        chaveTeste = chaveTeste.trim();
        try {
            Client client = ClientBuilder.newClient();
            WebTarget webTarget = client.target(URL + "/sicaprest/api/autenticacao/chaveteste");

            webTarget = webTarget.path(chaveTeste);
            Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON);

            Response response = invocationBuilder.get();

            if (response.getStatus() == Status.OK.getStatusCode()) {
                AdmAutenticacao autenticacao = response.readEntity(AdmAutenticacao.class);
                System.out.println(autenticacao.getUnidadeGestora().getNome());
                return autenticacao;
            } else if (response.getStatus() == Status.NO_CONTENT.getStatusCode()) {
                System.out.println("Objeto AdmAutenticacao nao encontrado.");
            } else if (response.getStatus() == Status.NOT_FOUND.getStatusCode()) {
                System.out.println("Recurso nao disponivel ou nao encontrado");
            } else {
                System.out.println("Erro nao mapeado");
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
