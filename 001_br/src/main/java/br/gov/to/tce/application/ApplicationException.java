package br.gov.to.tce.application;

/**
 * Erro da aplicação (consulta ou acesso ao banco) levado ao chamador com a mensagem.
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = -3203418870394560263L;

	public ApplicationException(String message) {
		super(message);
	}
}
