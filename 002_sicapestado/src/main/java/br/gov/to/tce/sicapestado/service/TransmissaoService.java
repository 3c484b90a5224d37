/*
 * Calls the REST transmission endpoint with a JSON GET and reports success as a boolean, closing
 * the response and the client on every path.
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

public class TransmissaoService {

    /**
     * Envia a remessa ao servico REST de transmissao.
     *
     * @return true se o servico respondeu com sucesso
     */
    public static boolean enviarRemessa(String pasta) {
        // A null argument returns false before any client is created, so the finally block has
        // nothing to close.
        if (pasta == null) {
            return false;
        }
        pasta = pasta.trim();
        Client client = null;
        Response response = null;
        try {
            client = ClientBuilder.newClient();
            WebTarget webTarget = client.target("http://localhost:8080/sicaprest/api/transmissao/remessa");

            Invocation.Builder invocationBuilder = webTarget.request(MediaType.APPLICATION_JSON);

            response = invocationBuilder.get();

            // Success needs status 200 and a body readable as AdmAutenticacao whose unidade
            // gestora name can be printed. A mapping error or a null there is caught below and
            // yields false.
            if (response.getStatus() == Status.OK.getStatusCode()) {
                AdmAutenticacao autenticacao = response.readEntity(AdmAutenticacao.class);
                System.out.println(autenticacao.getUnidadeGestora().getNome());
                return true;
            } else if (response.getStatus() == Status.NO_CONTENT.getStatusCode()) {
                System.out.println("Objeto AdmAutenticacao nao encontrado.");
            } else if (response.getStatus() == Status.NOT_FOUND.getStatusCode()) {
                System.out.println("Recurso nao disponivel ou nao encontrado");
            } else {
                System.out.println("Erro nao mapeado");
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (response != null) {
                response.close();
            }
            if (client != null) {
                client.close();
            }
        }
    }

}
