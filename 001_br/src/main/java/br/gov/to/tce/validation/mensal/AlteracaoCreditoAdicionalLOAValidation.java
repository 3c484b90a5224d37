/*
 * Checks that the law PDF named by an AlteracaoCreditoAdicionalLOA record exists under
 * RemessaContabil.filePath. When the file is present, it also checks the size reported by IO.size,
 * that the name ends in pdf, and that the base name ends with the record's numero. Each failed
 * check adds an error Mensagem without stopping the others, and the inherited model validation
 * runs last.
 */
package br.gov.to.tce.validation.mensal;

import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.mensal.AlteracaoCreditoAdicionalLOA;
import br.gov.to.tce.util.IO;
import br.gov.to.tce.validation.Validation;
import br.gov.to.tce.validation.ValidationException;

import java.io.File;

public class AlteracaoCreditoAdicionalLOAValidation extends Validation<AlteracaoCreditoAdicionalLOA> {


    @Override
    public void validate(AlteracaoCreditoAdicionalLOA objeto) throws ValidationException {
        super.setModel(objeto);


        // The arquivo value is treated as a name relative to the remessa directory held in
        // RemessaContabil.filePath.
        File arquivo = new File(RemessaContabil.filePath + File.separator+ objeto.getArquivo());

        // A missing file skips all the size, extension and naming checks, so only one error is
        // reported.
        if (!arquivo.exists()) {
            super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "O arquivo pdf da Lei ('arquivo': " + objeto.getArquivo() + ") não foi encontrado no diretorio dos arquivos xml."));

        } else {
            if (IO.size(arquivo) > 10) {
                super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "O arquivo pdf informado deve ter até 10mb de informações (encontrado: " + IO.size(arquivo) + "mb)."));
            }

            if (!objeto.getArquivo().toLowerCase().endsWith("pdf")) {
                super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "O arquivo da Lei ('arquivo': " + objeto.getArquivo() + ") deve ser informado em formato PDF."));
            }

            // Only the text before the first dot is compared, so 'Lei_12.pdf' with numero '12'
            // passes because 'lei_12' ends with '12'.
            String[] arquivos = objeto.getArquivo().split("\\.");
            if (arquivos != null && arquivos.length > 0) {
                if (!arquivos[0].toLowerCase().endsWith(objeto.getNumero())) {
                    super.getListMessages().add(new Mensagem(objeto.getClass().getSimpleName() + ".xml", Mensagem.ERRO, "O arquivo da Lei ('arquivo': " + objeto.getArquivo() + ") deve estar no seguinte formato: "+"AlteracaoCreditoAdicional_ NUMERO.pdf - NUMERO = campo número deste arquivo!"));
                }
            }
        }



        validateModel();
    }
}
