/*
 * Validates an Empenho record against field rules before the generic model checks run. The first
 * four digits of numeroEmpenho are read as a year, checked against a plausible range and then
 * against the key's exercicio. Which exercicio rule applies depends on whether
 * RemessaContabil.arquivoAtual is the empenho file itself or another file carrying empenho data.
 * The remaining checks cover process, contract and convênio numbers and their dates, and the fonte
 * de recurso prefix. Every failure appends an error Mensagem and checking continues, so one record
 * can produce several messages.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.mensal.Empenho;
import br.gov.to.tce.util.Date;
import br.gov.to.tce.util.Validate;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

public class EmpenhoValidation extends Validation<Empenho> {
    @Override
    public void validate(Empenho objeto) throws ValidationException {
        // The model is registered first, before any message that appends super.getKey() is built.
        super.setModel(objeto);

        //Quando existir número do convênio, o campo dataConvenio deve ser informado
        if ((!Validate.isNullOrEmpty(objeto.getNumeroConvenio())) && (objeto.getDataConvenio() == null)) {
            getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual, Mensagem.Tipo.ERRO, "O campo 'dataCovenio' não pode ser nulo!"));
        }

        if (objeto.getNumeroProcesso() != null) {
            //O campo numeroProcesso não pode iniciar com o valor 0
            if (objeto.getNumeroProcesso().startsWith("0")) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "o campo 'numeroProcesso' não pode iniciar com o valor 0 (zero) 'Empenho'." +
                        "  Número do Processo: " + objeto.getNumeroProcesso() + super.getKey()));

            }
        }

        // The year comes from the first four characters when they are digits, so '2023000145'
        // gives 2023. A null number or one without a four-digit prefix gives 0, which then fails
        // the range check below.
        int ano = objeto.getNumeroEmpenho() != null && objeto.getNumeroEmpenho().matches("\\d{4}.*") ? Integer.parseInt(objeto.getNumeroEmpenho().substring(0, 4)) : 0;
        Date data = new Date();
        // Accepted years run from 1980 to one past data.getYear() + 1900. If that sum is 2024,
        // then 2025 passes and 2026 fails.
        if (ano < 1980 || ano > ((data.getYear() + 1900) + 1)) {
            getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                    "'numeroEmpenho' se referem ao ano de cria??o do empenho: 'numeroEmpenho' - " + objeto.getNumeroEmpenho() + "." + super.getKey()));
        }
        // In the empenho file itself, the year must equal the exercicio of the key. In any other
        // file the empenho is treated as restos a pagar, so the year must be strictly earlier.
        // With exercicio 2024, a 2023 empenho passes outside the empenho file and fails inside it.
        if (RemessaContabil.arquivoAtual.equalsIgnoreCase("empenho")) {
            if (ano != objeto.getChave().getExercicio()) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                        "'numeroEmpenho' se referem ao ano de criação do empenho e ele deve ser igual ao do período de envio: ano 'numeroEmpenho' - " + ano + "; ano da informação: " + objeto.getChave().getExercicio() + "." + super.getKey()));
            }
        } else {
            if (ano >= objeto.getChave().getExercicio()) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Os 4 primeiros  dígitos do campo " +
                        "'numeroEmpenho' se referem ao ano de criação do empenho e ele deve ser menor (restos a pagar) ao do período de envio: ano 'numeroEmpenho' - " + ano + "; ano da informação: " + objeto.getChave().getExercicio() + "." + super.getKey()));
            }
        }


        //Recurso Vinculado inserido no 'Empenho' não pode começar com '0000', conforme AdmRegra 3 do layout: idFonteRecurso - 00001."
        if (objeto.idFonteRecurso != null) {
            // The fonte code is compared as text, so any id beginning with four zero characters is
            // rejected, whatever follows them.
            if (objeto.idFonteRecurso.startsWith("0000")) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Recurso Vinculado inserido no '" + RemessaContabil.arquivoAtual + "' não pode começar com '0000'," +
                        " conforme AdmRegra 3 do layout: idFonteRecurso - " + objeto.idFonteRecurso + "." + super.getKey()));
            }
        }

        //"Quando existir Número de Contrado a data do contrato deve ser informada. Número do Contrato: 13"
        if (objeto.getNumeroContrato() != null && !objeto.getNumeroContrato().trim().equals("")) {
            if (objeto.getDataContrato() == null) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Quando existir Número de Contrado a data do contrato deve ser informada. Número do Contrato: " +
                        objeto.getNumeroContrato() + "." + super.getKey()));
            }
        }

        if (objeto.getNumeroContrato() != null) {
            //O campo numeroContrato não pode iniciar com o valor 0
            if (objeto.getNumeroContrato().startsWith("0")) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "o campo 'numeroContrato' não pode iniciar com o valor 0 (zero) 'Empenho'. Número do Contrato: " +
                        objeto.getNumeroContrato() + "." + super.getKey()));

            }
        }

        //"Quando existir Número do Convênio a data do convênio deve ser informada. Número do Convênio: 13"
        if (objeto.getNumeroConvenio() != null && !objeto.getNumeroConvenio().trim().equals("")) {
            if (objeto.getDataConvenio() == null) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "Quando existir Número do Convênio a data do conv?nio deve ser informada. Número do Convênio: " +
                        objeto.getNumeroConvenio() + "." + super.getKey()));
            }
        }

        if (objeto.getNumeroConvenio() != null) {
            //O campo numeroConvenio não pode iniciar com o valor 0
            if (objeto.getNumeroConvenio().startsWith("0")) {
                getListMessages().add(new Mensagem(RemessaContabil.arquivoAtual + ".xml", Mensagem.ERRO, "o campo 'numeroConvenio' não pode iniciar com o valor 0 (zero) 'Empenho'. Número do Convênio: " +
                        objeto.getNumeroConvenio() + "." + super.getKey()));

            }
        }

        // Generic model validation runs after all the custom rules have queued their messages.
        super.validateModel();
    }

}
