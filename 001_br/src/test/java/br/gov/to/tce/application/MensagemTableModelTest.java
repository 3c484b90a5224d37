/*
 * Checks that adding two messages to an empty MensagemTableModel fires a table-model event
 * spanning rows 0 to 1.
 */
package br.gov.to.tce.application;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MensagemTableModelTest {

	@Test
	void listaAdicionadaATabelaVaziaAvisaAsLinhasInseridas() {
		MensagemTableModel model = new MensagemTableModel();
		List<int[]> eventos = new ArrayList<>();
		// Each event is stored as its first and last row, so the range of inserted rows can be
		// compared as one array.
		model.addTableModelListener(e -> eventos.add(new int[] { e.getFirstRow(), e.getLastRow() }));

		model.addListaDeMensagem(List.of(new Mensagem("Empenho", Mensagem.ERRO, "a"), new Mensagem("Empenho", Mensagem.AVISO, "b")));

		assertArrayEquals(new int[] { 0, 1 }, eventos.get(0));
	}
}
