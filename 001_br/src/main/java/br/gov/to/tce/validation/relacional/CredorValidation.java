/*
 * Checks a Credor against three record-specific rules before running the inherited model
 * validation. Each rule that fails adds an error Mensagem, tagged with "Credor.xml", to the list
 * shared with the Validation base class.
 */
package br.gov.to.tce.validation.relacional;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.util.Cnpj;
import br.gov.to.tce.util.Cpf;
import br.gov.to.tce.util.Validate;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

import java.util.Arrays;

public class CredorValidation extends Validation<Credor> {

	@Override
	public void validate(Credor objeto) throws ValidationException {
		// Registers the record with the base class before any message is added and before
		// validateModel runs.
		super.setModel(objeto);

		// An 11-character id must pass the CPF check and a 14-character id the CNPJ check; ids of
		// any other length, including 30, pass this rule. For example, "11144477735" is checked
		// with Cpf.isCPF.
		if (!(objeto.getIdCredor().equalsIgnoreCase("00000000000000") || objeto.getIdCredor().equalsIgnoreCase("00000000000"))
				&& objeto.getIdCredor().length() != 30 && (objeto.getIdCredor().length() == 11 && !Cpf.isCPF(objeto.getIdCredor()) || objeto.getIdCredor().length() == 14 && !Cnpj.isCNPJ(objeto.getIdCredor()))) {
			super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO,
					"O campo 'idCredor' deve ser igual um CPF ou CNPJ Válido. Valor encontrado no arquivo XML: idCredor =  '" + objeto.getIdCredor() + "'."));
		}

		// Only codes 1 to 13 require numeroRegistro, so a code such as 100 skips this rule even
		// when the register number is empty.
		if (objeto.getAtuacaoProfissional() >= 1 && objeto.getAtuacaoProfissional() <= 13 && Validate.isNullOrEmpty(objeto.getNumeroRegistro())) {
			super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO,
					"O campo 'Número do Registro' é obrigatório nos tipos de atuação 01 a 13. Valor encontrado no arquivo XML: numeroRegistro =  '" + objeto.getNumeroRegistro() + "'."));
		}

		// The country passes if it matches any entry of Credor.listaPais, ignoring case.
		if (!Arrays.stream(Credor.listaPais).anyMatch(o -> o.equalsIgnoreCase(objeto.getPais())))
			super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO,
					"O campo 'País' deve seguir o padrão estabelecido no layoult. Valor encontrado no arquivo XML: pais =  '" + objeto.getPais() + "'."));

		// Runs after the three rules, so their messages are already in the shared list alongside
		// any the base checks add.
		validateModel();
	}
}
