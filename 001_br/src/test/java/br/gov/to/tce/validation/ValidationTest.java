/*
 * Exercises annotation-driven validation: JayVal annotations on small nested classes checked by an
 * anonymous Validation, and the validators that EmpenhoRepository and LiquidacaoRepository give
 * for a model. A failed validate throws one ValidationException holding every message, so several
 * broken fields are all reported together. The Empenho and Liquidacao checks also depend on the
 * static RemessaContabil.arquivoAtual, which each check sets just before validating.
 */
package br.gov.to.tce.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.model.mensal.Liquidacao;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.repository.mensal.EmpenhoRepository;
import br.gov.to.tce.repository.mensal.LiquidacaoRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ValidationTest {

	/**
	 * Only logradouro fails: complemento starts with "Rua ", one of the allowed prefixes.
	 */
	static class Endereco {
		@JayValStartWith(values = { "Rua ", "Av. " }, message = "O endereço deve iniciar com Rua ou Av.")
		String logradouro = "Travessa das Flores";
		@JayValStartWith(values = { "Rua ", "Av. " }, message = "O complemento deve iniciar com Rua ou Av.")
		String complemento = "Rua B";
	}

	/**
	 * With limite 5, valor and desconto are null and skipped, total 1 is not above 5, and
	 * quantidade 9 is above 5, giving exactly two messages.
	 */
	static class Faixa {
		Integer limite = 5;
		// opcionais vazios: as comparações com lado nulo não são feitas
		@JayValGreaterThen(field = "limite", message = "valor abaixo do limite")
		Integer valor;
		@JayValGreaterThen(field = "limite", message = "total abaixo do limite")
		Integer total = 1;
		@JayValSmallerThen(field = "limite", message = "desconto acima do limite")
		Integer desconto;
		@JayValSmallerOrEqualThen(field = "limite", message = "quantidade acima do limite")
		Integer quantidade = 9;
	}

	private static <T> List<String> mensagens(T modelo) {
		ValidationException erro = assertThrows(ValidationException.class, () -> new Validation<T>() {
		}.validate(modelo));
		// Only the message texts are kept, so both their order and their content can be checked
		// with one list comparison.
		return erro.getListMessages().stream().map(Mensagem::getConteudo).collect(Collectors.toList());
	}

	@Test
	void valorQueNaoIniciaComNenhumPrefixoDaErro() {
		assertEquals(List.of("O endereço deve iniciar com Rua ou Av."), mensagens(new Endereco()));
	}

	@Test
	void comparacaoComLadoNuloEPuladaEAsDemaisSeguem() {
		// The expected order, total before quantidade, follows the order in which the fields are
		// declared.
		assertEquals(List.of("total abaixo do limite", "quantidade acima do limite"), mensagens(new Faixa()));
	}

	@Test
	void numeroSemAnoNosQuatroPrimeirosDigitosDaMensagemDeErro() throws Exception {
		// arquivoAtual is static and is never reset here; it is set again before the Liquidacao
		// check.
		RemessaContabil.arquivoAtual = "Empenho";
		Empenho empenho = new Empenho();
		// numeroEmpenho is never set, so the year rule must still report against the 2018
		// exercicio when the number is missing.
		empenho.setChave(new InfoRemessa("01234567000189", 2018, 2));
		ValidationException erro = assertThrows(ValidationException.class,
				() -> new EmpenhoRepository().getValidator(empenho).validate(empenho));
		// Other rules may also fail for this barely filled Empenho, so anyMatch looks for the year
		// message among them; the prefix keeps the double space the message has.
		assertTrue(erro.getListMessages().stream().anyMatch(m -> m.getConteudo().startsWith(
				"Os 4 primeiros  dígitos do campo 'numeroEmpenho' se referem ao ano")), erro.getListMessages()::toString);

		RemessaContabil.arquivoAtual = "Liquidacao";
		Liquidacao liquidacao = new Liquidacao();
		liquidacao.setChave(new InfoRemessa("01234567000189", 2018, 2));
		// "12" has fewer than four digits, so there is no year at its start to match 2018.
		liquidacao.setNumeroLiquidacao("12");
		liquidacao.setValor(BigDecimal.ONE);
		// idCredor is a public field and is set directly; any extra errors it causes are tolerated
		// by the anyMatch below.
		liquidacao.idCredor = "";
		erro = assertThrows(ValidationException.class,
				() -> new LiquidacaoRepository().getValidator(liquidacao).validate(liquidacao));
		assertTrue(erro.getListMessages().stream().anyMatch(m -> m.getConteudo().startsWith(
				"Os 4 primeiros  dígitos do campo 'numeroLiquidacao' se referem ao ano")), erro.getListMessages()::toString);
	}
}
