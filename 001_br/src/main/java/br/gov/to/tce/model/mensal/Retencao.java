/*
 * Persists one record whose kind comes from the nested Tipo enum as a JPA entity, linking it to
 * both a FonteRecurso and a ContaContabil. It also records three 13-digit reference numbers, a
 * date, a monetary value and the integer type code. Tipo has fourteen codes. Codes 1 to 8 label
 * kinds of retention or consignment, and codes 9 to 14 label the remittance of retained amounts.
 * Each association is paired with a transient string id that is never stored.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.ContaContabil;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;

@Entity
@SicapKey(keys = "contaContabil.idContaContabil, numeroEmpenho, numeroPagamento, numeroRegistro, tipo", relationship={"FonteRecurso","ContaContabil"})
public class Retencao extends DefaultEntity implements Serializable {

    // Codes run 1 to 14 in declaration order, one above each ordinal, e.g.
    // RecolhimentoDaRetencaoDoINSS has ordinal 9 and code 10; by their labels the remittance codes
    // line up as 1→9, 2→10, 3→11, 5→12, 6→13 and 8→14, while 4 and 7 have no remittance code of
    // their own.
    public static enum Tipo implements DefaultEnum<Tipo>{
        RetencaoDoRPPS(1, "1 - Retenção do RPPS"),
        RetencaoDoINSS(2, "2 - Retenção do INSS"),
        RetencaoDoIRRF(3, "3 - Retenção do IRRF"),
        ConsignacoesBancarias(4, "4 - Consignações bancárias"),
        RetencaoDoICMS(5, "5 - Retenção do ICMS"),
        RetencaoDoISS(6, "6 - Retenção do ISS"),
        RetencaoDoPlanoDeSaude(7, "7 - Retenção do plano de saúde"),
        DemaisConsignacoesRetencoes(8, "8 - Demais retenções/consignações"),
        RecolhimentoDaRetencaoDoRPPS(9, "9 - Recolhimento da retenção do RPPS"),
        RecolhimentoDaRetencaoDoINSS(10, "10 - Recolhimento da retenção do INSS"),
        RecolhimentoDeRetencaoDoIRRF(11, "11 - Recolhimento da retenção do IRRF"),
        RecolhimentoDaRetencaoDoICMS(12, "12 - Recolhimento da retenção do ICMS"),
        RecolhimentoDaRetencaoDoISS(13, "13 - Recolhimento da retenção do ISS"),
        RecolhimentoDasDemaisRetencoesConsignacoes(14, "14 - Recolhimento das demais retenções/consignações");

        private final int valor;
        private final String label;

        private Tipo(int valorOpcao, String labelOpcao){
            valor = valorOpcao;
            label = labelOpcao;
        }

        @Override
        public Integer getValor() {
            return valor;
        }

        @Override
        public String getLabel() {
            return label;
        }
        
        /**
         * Yields the code as text rather than the label, e.g. RetencaoDoISS becomes "6".
         */
        @Override
        public String toString(){
            return Integer.toString(valor);
        }
    }
    
    private static final long serialVersionUID = -7329352734136088509L;
    
    // Transient, so never stored; only the fonteRecurso association below is persisted under the
    // idFonteRecurso join column, and idContaContabil likewise stands beside contaContabil.
    @Getter
    @Setter
    @Transient
    public String idFonteRecurso;
    
    // No cascade is declared on either association, so persisting or merging a Retencao does not
    // cascade to the referenced FonteRecurso or ContaContabil.
    @Getter
    @Setter
    @ManyToOne
    @JoinColumn(name = "idFonteRecurso")
    private FonteRecurso fonteRecurso;
    
    @Getter
    @Setter
    @Transient
    public String idContaContabil;
    
    @Getter
    @Setter
    @ManyToOne
    @JoinColumn(name = "idContaContabil")
    private ContaContabil contaContabil;
    
    // Null passes both constraints, while a non-null value must be exactly 13 digits;
    // numeroPagamento and numeroRegistro below follow the same rule, so "0000000000042" is
    // accepted and "42" is rejected.
    @Getter
    @Setter
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroEmpenho' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroEmpenho' deve conter exatamente 13 caracteres!")
    private String numeroEmpenho;
    
    @Getter
    @Setter
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroPagamento' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroPagamento' deve conter exatamente 13 caracteres!")
    private String numeroPagamento;
    
    @Getter
    @Setter
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroRegistro' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroRegistro' deve conter exatamente 13 caracteres!")
    private String numeroRegistro;
    
    @Getter
    @Setter
    @JayValNotNull(message = "O campo 'data' não pode ser nulo!")
    private Date data;
    
    @Getter
    @Setter
    @JayValNotNull(message = "O campo 'valor' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal valor;
    
    // A primitive int defaults to 0, which matches no Tipo code, so a record whose tipo is never
    // set carries 0.
    @Getter
    @Setter
    @JayValEnum
    private int tipo;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
