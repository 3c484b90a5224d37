/*
 * Swing table model that shows a list of Mensagem objects as rows with Tipo, Arquivo and Mensagem
 * columns. Each mutator changes the backing list and then fires the matching table event so that
 * attached JTables repaint. getValueAt and setValueAt map columns 0 to 2 onto the message's tipo,
 * arquivo and conteudo.
 */
package br.gov.to.tce.application;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class MensagemTableModel extends
        AbstractTableModel {

	private static final long serialVersionUID = 1L;
	
	private List<Mensagem> linhas;
    		
    /**
     * Nomes das colunas da tabela.
     */
    private String [] colunas = new String[]{"Tipo","Arquivo","Mensagem"};

    public MensagemTableModel() {
        linhas = new ArrayList<Mensagem>();
    }

    public MensagemTableModel(List<Mensagem> listaMensagem)
    {
        // Copies the caller's list, so later changes to that list do not appear in the table; the
        // Mensagem objects themselves are shared.
        linhas = new ArrayList<Mensagem>(listaMensagem);
    }

    /**
     * Retorna a lista de mensagens que são mostradas.
     * @return lista de mensagens mostrada.
     */
    public List<Mensagem> getData(){
        // Returns the live list. Changes made to it directly fire no event, so a JTable sees them
        // only after atualizaTable.
        return linhas;
    }

    @Override
    public int getColumnCount() {
        return colunas.length;
    }

    @Override
    public int getRowCount() {
        return linhas.size();
    }

    @Override
    public String getColumnName(int columnIndex){
        return colunas[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return String.class;
    }



    @Override
    public Object getValueAt(int rowIndex, int columnIndex){

        Mensagem mensagem = linhas.get(rowIndex);

        switch (columnIndex) {
            case 0:     return mensagem.getTipo();
            case 1:     return mensagem.getArquivo();
            case 2:     return mensagem.getConteudo();
            // Only columns 0 to 2 exist; any other index throws.
            default:    throw new IndexOutOfBoundsException("columnIndex out of bounds");
        }

    }

    @Override
    public void setValueAt(Object aValue,int rowIndex,int columnIndex){

        Mensagem mensagem = linhas.get(rowIndex);

        switch (columnIndex) {
            // Text for column 0 is mapped through getTipoPorString, so an unknown name stores a
            // null tipo. An out-of-range column changes nothing but still fires an update event.
            case 0: mensagem.setTipo(Mensagem.getTipoPorString(aValue.toString())); break;
            case 1: mensagem.setArquivo( aValue.toString() ); break;
            case 2: mensagem.setConteudo( aValue.toString() ); break;
        }

        this.fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Every cell is read-only, so JTable editing never calls setValueAt; only code calls it
        // directly.
        return false;
    }

    public Mensagem getMensagem(int indiceLinha)
    {
        return linhas.get(indiceLinha);
    }

    public void addMensagem(Mensagem m)
    {
        linhas.add(m);

        // The new message is always the last row, so the insert event covers index size-1 only.
        fireTableRowsInserted(getRowCount() - 1, getRowCount() - 1);
    }

    public void atualizaTable()
    {
        fireTableDataChanged();
    }

    public void removeMensagem(int indiceLinha)
    {
        // An invalid index throws IndexOutOfBoundsException from the list before any event fires.
        linhas.remove(indiceLinha);

        fireTableRowsDeleted(indiceLinha, indiceLinha);
    }

    public void addListaDeMensagem(List<Mensagem> mensagens)
    {
        int tamanhoAntigo = getRowCount();

        linhas.addAll(mensagens);

        // For example, with 3 existing rows and 2 added, the insert event covers rows 3 to 4.
        fireTableRowsInserted(tamanhoAntigo, this.getRowCount() - 1);
    }

    public void limparDados()
    {
        linhas.clear();
        // fireTableDataChanged is used because every row is gone at once.
        fireTableDataChanged();
    }

    public boolean isEmpty()
    {
        return linhas.isEmpty();
    }
}
