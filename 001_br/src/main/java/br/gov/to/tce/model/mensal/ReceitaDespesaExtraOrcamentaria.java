/*
 * Persists one movement record as a JPA entity: a 13-digit entry number, a date, a monetary value,
 * an integer movement code and a link to a FonteRecurso row. The nested TipoMovimentacao enum
 * lists eleven movement kinds with codes 1 to 11. The entity stores only the integer code, so the
 * enum acts as a lookup for that number and is not the field's type. A transient idFonteRecurso
 * string sits beside the persisted fonteRecurso reference.
 */
package br.gov.to.tce.model.mensal;

import br.gov.to.tce.annotation.SicapKey;
import br.gov.to.tce.model.DefaultEntity;
import br.gov.to.tce.model.DefaultEnum;
import br.gov.to.tce.model.relacional.FonteRecurso;
import br.gov.to.tce.validation.JayValEnum;
import br.gov.to.tce.validation.JayValNotNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

import javax.persistence.CascadeType;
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
@SicapKey(keys = "fonteRecurso.idFonteRecurso, numeroLancamento", relationship={"FonteRecurso"})
public class ReceitaDespesaExtraOrcamentaria extends DefaultEntity implements Serializable {

    // Each constant carries its own numeric code, which is one above its ordinal
    // (AntecipacoesPrevidenciarias has ordinal 7 and code 8), so stored or exchanged values must
    // go through getValor and not ordinal().
    public static enum TipoMovimentacao implements DefaultEnum<TipoMovimentacao>, Serializable {
        RecebimentoDeCaucoeseDepositos(1, "1 - Recebimento de Cauções e Depósitos"),
        DevolucoesPagamentosdeCaucoeseDepositos(2, "2 - Devoluções/Pagamentos de Cauções e Depósitos"),
        ExecucaoDeCaucoesEDeposistos(3, "3 - Execução de cauções e depósitos"),
        DepositosJudiciaisEAdministrativosEfetuados(4, "4 - Depósitos judiciais e administrativos efetuados"),
        RecebimentosDosDepositosJudiciaisOuAdministrativosEfetuados(5, "5 - Recebimentos dos depósitos judiciais ou administrativos efetuados"),
        ReceitasDeOperacoesDeCreditoPorAntecipacaoDeReceita(6, "6 - Receitas de operações de crédito por antecipação de receita (ARO)"),
        PagamentoDasOperacoesDeCreditoPorAntecipacaooDeReceitas(7, "7 - Pagamento das operações de crédito por antecipação de receitas (ARO)"),
        AntecipacoesPrevidenciarias(8, "8 - Antecipações previdenciárias (salário-maternidade, salário-família, auxílio-natalidade)"),
        CompensacaoDasAntecipacoesPrevidenciarias(9, "9 - Compensação das antecipações previdenciárias (salário-maternidade, salário-família, auxílio-natalidade)"),
        SaidasDeRecursosPorDiferencasTemporariasEmContasBancarias(10, "10 - Saídas de recursos por diferenças temporárias em contas bancárias (taxas bancárias e outras)"),
        DevolucaooDosRecursosPorDiferençasTemporariasEmContasBancarias(11, "11 - Devolução dos recursos por diferenças temporárias em contas bancárias (taxas bancárias e outras)");
        private final String label;
        private final int valor;

        private TipoMovimentacao(Integer valorOpcao, String labelOpcao) {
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
         * Returns the numeric code rather than the label or the constant name, so
         * DepositosJudiciaisEAdministrativosEfetuados prints as "4"; getLabel gives the readable
         * text.
         */
        @Override
        public String toString() {
            return Integer.toString(valor);
        }

    }
    private static final long serialVersionUID = -7329352734136088509L;
    // Transient, so this string is never written to a column even though the join column below has
    // the same name; only the FonteRecurso association is stored there.
    @Transient
    @JayValNotNull(message = "O campo 'idFonteRecurso' não pode ser nulo")
    public String idFonteRecurso;
    // Merge cascades to the referenced FonteRecurso, so merging this entity also merges that
    // instance's state.
    @Getter
    @Setter
    @ManyToOne(cascade = CascadeType.MERGE)
    @JoinColumn(name = "idFonteRecurso")
    private FonteRecurso fonteRecurso;
    // Bean Validation treats null as valid for both constraints, and the pattern alone would
    // accept an empty string; with the fixed size, a non-null value must be exactly 13 digits, so
    // "0000000000001" passes while "123" and "12345678901a3" fail.
    @Getter
    @Setter
    @Pattern(regexp = "^[0-9]*$", message = "O Campo 'numeroLancamento' deve conter apenas números!")
    @Size(min = 13, max = 13, message = "O campo 'numeroLancamento' deve conter exatamente 13 caracteres!")
    private String numeroLancamento;
    // Holds a TipoMovimentacao code as a nullable Integer, which stays null until
    // setTipoMovimentacao is called.
    @JayValEnum
    private Integer tipoMovimentacao;
    @Getter
    @Setter
    @JayValNotNull(message = "O Campo 'data' não pode ser nulo!")
    private Date data;
    @Getter
    @Setter
    @JayValNotNull(message = "O Campo 'valor' não pode ser nulo!")
    @Column(precision = 18, scale = 2)
    private BigDecimal valor;

    public Integer getTipoMovimentacao() {
        return tipoMovimentacao;
    }

    // Takes a primitive int, so the field cannot be reset to null through this method, and passing
    // a null Integer throws NullPointerException on unboxing; nothing here checks the value
    // against the eleven enum codes.
    public void setTipoMovimentacao(int tipoMovimentacao) {
        this.tipoMovimentacao = tipoMovimentacao;
    }
}
