/*
 * Validates a Liquidacao record. The first four digits of numeroLiquidacao are read as a year and
 * checked against a range and the key's exercicio. The valor must not be zero, and numeroEmpenho
 * must match an Empenho found through EmpenhoRepository. A given idCredor must have been resolved
 * to a Credor object. Each failure appends an error Mensagem rather than stopping, and the
 * inherited model validation runs at the end.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.mensal.Liquidacao;
import br.gov.to.tce.repository.mensal.EmpenhoRepository;
import br.gov.to.tce.util.Date;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

public class LiquidacaoValidation extends Validation<Liquidacao> {
    @Override
    public void validate(Liquidacao objeto) throws ValidationException {
        // The model is registered before any message that uses super.getKey() is built.
        super.setModel(objeto);

        // The first four characters give the year when they are digits, so '2024000015' gives
        // 2024. A null number or a non-digit prefix gives 0, which always fails the 1980 lower
        // bound.
        int ano = objeto.getNumeroLiquidacao() != null && objeto.getNumeroLiquidacao().matches("\\d{4}.*") ? Integer.parseInt(objeto.getNumeroLiquidacao().substring(0, 4)) : 0;
        Date data = new Date();
        if (ano < 1980 || ano > ((data.getYear() + 1900) + 1)) {
            getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                    "'numeroLiquidacao' se referem ao ano de cria??o do empenho: 'numeroLiquidacao' - " + objeto.getNumeroLiquidacao() + "." + super.getKey()));
        }
        // Inside the liquidacao file the year must equal the exercicio. Elsewhere the record
        // counts as restos a pagar and must be strictly earlier, so with exercicio 2024, a year of
        // 2023 passes outside that file but fails inside it.
        if (RemessaContabil.arquivoAtual.equalsIgnoreCase("liquidacao")) {
            if (ano != objeto.getChave().getExercicio()) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                        "'numeroLiquidacao' se referem ao ano de criação do empenho e ele deve ser igual ao do período de envio: ano 'numeroLiquidacao' - " + ano + "; ano da informação: " + objeto.getChave().getExercicio() + "." + super.getKey()));
            }
        } else {
            if (ano >= objeto.getChave().getExercicio()) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                        "'numeroLiquidacao' se referem ao ano de criação do empenho e ele deve ser menor (restos a pagar) ao do período de envio: ano 'numeroLiquidacao' - " + ano + "; ano da informação: " + objeto.getChave().getExercicio() + "." + super.getKey()));
            }
        }

        if ((ano < 1980) || (ano > ((data.getYear() + 1900) + 1))) {

            getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "Os 4 primeiros  d?gitos do campo 'numeroLiquidacao' se referem ao ano de cria??o do empenho: 'numeroLiquidacao' - " + objeto.getNumeroLiquidacao() + "." + super.getKey()));

        }

        // getValor() must be non-null here, and the check fails only when the float conversion is
        // exactly zero.
        if (objeto.getValor().floatValue() == 0.0f) {
            getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "o campo 'valor' deve ser maior que zero no arquivo 'Liquidacao'." + super.getKey()));
        }

        //"Não foi encontrado 'Empenho' cadastrado com a chave: numeroEmpenho: 12."
        //verifica se o numero do empenho enviado existe em outro empenho
        EmpenhoRepository empenhoRepository = new EmpenhoRepository();
        //aspas simples duplicadas para não quebrar o literal do filtro
        String numeroEmpenho = objeto.getNumeroEmpenho() == null ? null : objeto.getNumeroEmpenho().replace("'", "''");
        // A repository is created on each call. The error is added when no stored Empenho
        // satisfies the numeroEmpenho filter, including when the number is null.
        if (!empenhoRepository.existeFilter("o.numeroEmpenho = '" + numeroEmpenho + "'")) {
            getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "Não foi encontrado 'Empenho' cadastrado com a chave: numeroEmpenho: " +
                    objeto.getNumeroEmpenho() + "." + super.getKey()));
        }

        //verifica se o credor inserido na 'Liquidacao' existe no arquivo relacional 'Credor'
        if (!objeto.idCredor.isEmpty() && objeto.getCredor() == null) {
            getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "Credor inserido na 'Liquidacao' não foi encontrado no arquivo relacional Credor: idCredor - " + objeto.idCredor + "." + super.getKey()));
        }

        super.validateModel();
    }
}
