/*
 * Checks that the Credor validator from CredorRepository accepts an idCredor whose CPF (11 digits)
 * or CNPJ (14 digits) check digits are right, and rejects one with a wrong final digit with
 * exactly one ERRO message.
 */
package br.gov.to.tce.validation.relacional;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.model.relacional.Credor;
import br.gov.to.tce.repository.relacional.CredorRepository;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

class CredorValidationTest {

	// the validator as the loader gets it for a record
	private static void validar(String idCredor) throws Exception {
		Credor credor = new Credor(idCredor, "Credor");
		// Pais and atuacaoProfissional are filled so that idCredor is the only rule that can fail,
		// which the size check of one depends on.
		credor.setPais("BR");
		credor.setAtuacaoProfissional(99);
		Validation<Credor> validacao = new CredorRepository().getValidator(credor);
		validacao.validate(credor);
	}

	@Test
	void idCredorPrecisaDeDigitosVerificadoresDeCpfOuCnpj() {
		assertDoesNotThrow(() -> validar("11144477735"));
		assertDoesNotThrow(() -> validar("11222333000181"));
		// Each differs from a valid id above only in its final check digit.
		for (String invalido : new String[] { "11144477736", "11222333000182" }) {
			ValidationException erro = assertThrows(ValidationException.class, () -> validar(invalido));
			assertEquals(1, erro.getListMessages().size());
			Mensagem mensagem = erro.getListMessages().get(0);
			assertEquals(Mensagem.ERRO, mensagem.getTipo());
			// The whole message is compared, including the double space before the quoted value.
			assertEquals("O campo 'idCredor' deve ser igual um CPF ou CNPJ Válido. Valor encontrado no arquivo XML: idCredor =  '"
					+ invalido + "'.", mensagem.getConteudo());
		}
	}
}
