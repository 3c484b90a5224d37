/*
 * Carries a list of Mensagem errors in a lazily created list. The list and Mensagem constructors
 * add to it, while the String constructor sets only the standard exception message and leaves the
 * list empty.
 */
package br.gov.to.tce.validation;

import br.gov.to.tce.application.Mensagem;

import java.util.ArrayList;
import java.util.List;

public class ValidationException extends Exception {
	
	private static final long serialVersionUID = 1660989750253089172L;
	
	private List<Mensagem> listMessages;
	
	public ValidationException(String message) {
		super(message);
	}
	
	/**
	 * Copies the entries at construction, so later additions to the source list do not appear
	 * here.
	 */
	public ValidationException(List<Mensagem> listMessages) {
		getListMessages().addAll(listMessages);
	}
	
	public ValidationException(Mensagem mensagem) {
		getListMessages().add(mensagem);
	}
	
	public List<Mensagem> getListMessages() {
		if (listMessages == null) {
			listMessages = new ArrayList<>();
		}
		return listMessages;
	}
	
	public void setListMessages(List<Mensagem> listMessages) {
		this.listMessages = listMessages;
	}
	
	public void addMessage(Mensagem message) {
		getListMessages().add(message);
	}
	
	

}
