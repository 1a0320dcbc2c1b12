-- Sample rows so that every job of the app can be tried (load after db/schema.sql, it empties the
-- tables first). Staff users (password in quotes):
--   1001 'pass1001'  Jane Wanjiru Kamau, member M0001, staff-in-charge RowNo 1 of group 1 (Umoja)
--   1002 'pass1002'  David Kiprop Ruto, member M0002, not a staff-in-charge
--   test '<TEST_USER_PASSWORD>' (globals._strtestuserpassword), ID 22224444, member M0009
-- Group 1 members M0003, M0004, M0005: bookings MWL0001 and MWL0002 await the staff-in-charge
-- (status 'Approved', with guarantor requests), MWL0003 was approved into loan NL:2026:11:00003:M.
-- Loans in service: NL:2026:08:00001:M (M0001, guaranteed by M0002, M0003) and EL:2026:09:00002:M
-- (M0003, guaranteed by M0001). Financial years: BOSA000041 (2025, previous), BOSA000042 (2026,
-- default, month 12 open), BOSA000043 (2027, registered for the carry forward, not opened).
TRUNCATE TABLE FinancialYears;
TRUNCATE TABLE FinancialMonths;
TRUNCATE TABLE CompanyParams;
TRUNCATE TABLE Users;
TRUNCATE TABLE GroupStaffInCharge;
TRUNCATE TABLE MemberGroups;
TRUNCATE TABLE Members;
TRUNCATE TABLE MemberNOKs;
TRUNCATE TABLE LoanProducts;
TRUNCATE TABLE myWorldLoanBooking;
TRUNCATE TABLE GuarantorRequests;
TRUNCATE TABLE LoanGuarantors;
TRUNCATE TABLE Loans;
TRUNCATE TABLE tAPISMSTOSEND;
TRUNCATE TABLE SavingSchemes;
TRUNCATE TABLE MemberStatement;
TRUNCATE TABLE AccountsList;
TRUNCATE TABLE InterfaceAccounts;
TRUNCATE TABLE chartAccounts;
TRUNCATE TABLE Transactions;
TRUNCATE TABLE OtherTransactions;

INSERT INTO CompanyParams (ID, CompanyName, Address1, Town, Country, DefaultLoanInterestMethod) VALUES
(1, 'WorldView Sacco Society Ltd', 'P.O. Box 1000-00100', 'Nairobi', 'Kenya', 'EMI');

INSERT INTO FinancialYears (DBName, Module, UserDefinedYearName, CalendarYear, CurrentFinancialMonth, YearStatus, IsDefault, IsOpened, HasTransactions) VALUES
('BOSA000041', 'BOSA', '2025', 2025, '12', 'CLOSED', 'NO', 'YES', 'YES'),
('BOSA000042', 'BOSA', '2026', 2026, '12', 'OPEN', 'YES', 'YES', 'YES'),
('BOSA000043', 'BOSA', '2027', 2027, '01', 'OPEN', 'NO', 'NO', 'NO');

INSERT INTO FinancialMonths (DBName, MonthCode, MonthName, Status) VALUES
('BOSA000042', '01', 'January', 'CLOSED'), ('BOSA000042', '02', 'February', 'CLOSED'),
('BOSA000042', '03', 'March', 'CLOSED'), ('BOSA000042', '04', 'April', 'CLOSED'),
('BOSA000042', '05', 'May', 'CLOSED'), ('BOSA000042', '06', 'June', 'CLOSED'),
('BOSA000042', '07', 'July', 'CLOSED'), ('BOSA000042', '08', 'August', 'CLOSED'),
('BOSA000042', '09', 'September', 'CLOSED'), ('BOSA000042', '10', 'October', 'CLOSED'),
('BOSA000042', '11', 'November', 'CLOSED'), ('BOSA000042', '12', 'December', 'OPENED');
INSERT INTO FinancialMonths (DBName, MonthCode, MonthName, Status) SELECT 'BOSA000041', MonthCode, MonthName, 'CLOSED' FROM FinancialMonths WHERE DBName = 'BOSA000042';
INSERT INTO FinancialMonths (DBName, MonthCode, MonthName, Status) SELECT 'BOSA000043', MonthCode, MonthName, 'NOT OPENED' FROM FinancialMonths WHERE DBName = 'BOSA000042';

INSERT INTO Users (UserName, PasswordHash, IsActive, IDNumber, UserFullNames, ContactPhoneNo) VALUES
('1001', SHA2('pass1001', 256), 1, '27001001', 'Jane Wanjiru Kamau', '0711001001'),
('1002', SHA2('pass1002', 256), 1, '28002002', 'David Kiprop Ruto', '0722002002'),
('test', SHA2('<TEST_USER_PASSWORD>', 256), 1, '22224444', 'Test User', '0700000000');

INSERT INTO GroupStaffInCharge (RowNo, StaffCode, IDNumber) VALUES (1, 'EME0055', '27001001');

INSERT INTO MemberGroups (GroupID, GroupName, StaffInChargeID) VALUES
(1, 'Umoja Self Help Group', 1),
(2, 'Head Office Staff', NULL);

INSERT INTO Members (SaccoMemNo, MemberIDNo, MemberNames, MemberOtherNames, Gender, MaritalStatus, DOB, PhoneNumber, PIN_Number, SubProjectName, GroupID, StatusName, PhysicalAddress, EmailAddress, Occupations, BankName, BankBranch, BankAccountNo, BankAccountName) VALUES
('M0001', '27001001', 'Jane', 'Wanjiru Kamau', 'Female', 'Married', '1988-04-12', '0711001001', 'A001234567J', 'Nairobi Central', 2, 'Active', 'Kilimani, Nairobi', 'jane.kamau@example.com', 'Credit Officer', 'Equity Bank', 'Kenyatta Avenue', '0170200012345', 'Jane Wanjiru Kamau'),
('M0002', '28002002', 'David', 'Kiprop Ruto', 'Male', 'Single', '1992-09-03', '0722002002', 'A002345678K', 'Nairobi Central', 2, 'Active', 'South B, Nairobi', 'david.ruto@example.com', 'Accountant', 'KCB Bank', 'Moi Avenue', '1102233445', 'David Kiprop Ruto'),
('M0003', '30003003', 'Peter', 'Otieno Ochieng', 'Male', 'Married', '1985-01-20', '0733003003', 'A003456789L', 'Kisumu Rural', 1, 'Active', 'Kondele, Kisumu', 'peter.otieno@example.com', 'Farmer', 'Co-operative Bank', 'Kisumu', '01129876543210', 'Peter Otieno Ochieng'),
('M0004', '31004004', 'Mary', 'Akinyi Odhiambo', 'Female', 'Widowed', '1979-07-07', '0744004004', 'A004567890M', 'Kisumu Rural', 1, 'Active', 'Nyalenda, Kisumu', 'mary.akinyi@example.com', 'Trader', 'Equity Bank', 'Kisumu', '0170299988877', 'Mary Akinyi Odhiambo'),
('M0005', '32005005', 'John', 'Mwangi Njoroge', 'Male', 'Married', '1990-11-30', '0755005005', 'A005678901N', 'Kisumu Rural', 1, 'Active', 'Milimani, Kisumu', 'john.mwangi@example.com', 'Mechanic', 'KCB Bank', 'Kisumu', '1104455667', 'John Mwangi Njoroge'),
('M0009', '22224444', 'Test', 'Member', 'Female', 'Single', '2000-01-01', '0700000000', 'A000000000T', 'Nairobi Central', 2, 'Active', 'Nairobi', 'test@example.com', 'Tester', 'Equity Bank', 'Nairobi', '0000000000', 'Test Member');

INSERT INTO MemberNOKs (SaccoMemNo, FullNames, RelationshipToMember, NoKIDnumber, NokPhonNumber, Allocation, AgeStatus, NokNotes) VALUES
('M0001', 'Samuel Kamau Mwangi', 'Spouse', '26001111', '0711111111', 60, 'Adult', ''),
('M0001', 'Grace Njeri Kamau', 'Daughter', '', '', 40, 'Minor', 'Birth certificate 456789'),
('M0002', 'Ruth Chebet Ruto', 'Mother', '14002222', '0722222222', 100, 'Adult', ''),
('M0003', 'Alice Achieng Otieno', 'Spouse', '29003333', '0733333333', 100, 'Adult', '');

INSERT INTO LoanProducts (LoanType, LoanProductName, LoanLetterIdentifier, IntRate, InterestRateType, RecoverIntUpfront) VALUES
(1, 'Normal Loan', 'NL', 1.0, 'Reducing Balance', 'N'),
(2, 'Emergency Loan', 'EL', 1.5, 'Flat Rate', 'N');

INSERT INTO myWorldLoanBooking (LoanSerialNumber, MemberNumber, LoanType, RequestedAmount, RepaymentPeriodMonths, LoanPurpose, LoanDate, PeriodDB, VoucherNo, Status, StaffInChargeRemarks, StaffInChargeName, StaffInChargeDate, NewLoanSerialNumber) VALUES
('MWL0001', 'M0003', 1, 50000, 12, 'School fees', '2026-12-10 09:30:00', 'BOSA000042', 101, 'Approved', NULL, NULL, NULL, NULL),
('MWL0002', 'M0004', 2, 20000, 6, 'Stock for the shop', '2026-12-14 14:05:00', 'BOSA000042', 102, 'Approved', NULL, NULL, NULL, NULL),
('MWL0003', 'M0005', 1, 30000, 10, 'Motorbike repair', '2026-11-20 11:15:00', 'BOSA000042', 95, 'Posted', 'Good repayment record', 'Jane Wanjiru Kamau', '2026-11-25 10:00:00', 'NL:2026:11:00003:M'),
('MWL0004', 'M0002', 2, 15000, 3, 'Medical bill', '2026-12-15 08:45:00', 'BOSA000042', 103, 'Approved', NULL, NULL, NULL, NULL);

INSERT INTO GuarantorRequests (LoanNumber, GuarantorMemberNo, RequestedAmount) VALUES
('MWL0001', 'M0004', 20000), ('MWL0001', 'M0005', 30000),
('MWL0002', 'M0003', 10000), ('MWL0002', 'M0001', 10000),
('MWL0004', 'M0001', 15000);

INSERT INTO LoanGuarantors (LoanNumber, GuarantorMemberNo, CommittedAmount) VALUES
('MWL0001', 'M0004', 20000), ('MWL0001', 'M0005', 30000),
('MWL0002', 'M0003', 10000), ('MWL0002', 'M0001', 10000),
('MWL0004', 'M0001', 15000),
('NL:2026:08:00001:M', 'M0002', 50000), ('NL:2026:08:00001:M', 'M0003', 50000),
('EL:2026:09:00002:M', 'M0001', 20000),
('NL:2026:11:00003:M', 'M0003', 15000), ('NL:2026:11:00003:M', 'M0004', 15000);

INSERT INTO Loans (LoanSerialNumber, AppraisalMonthCode, MemberNumber, MemberAge, RequestedAmount, RepaymentPeriod, LoanPurpose, LoanType, CreditAccount, AppraisedBy, PeriodDB, LoanStatus, ApplicationDate, ApprovedAmount, PostedAmount, TotalInterest, MonthlyInstallment, CurrentBalance, LoanPayStartDate) VALUES
('NL:2026:08:00001:M', '08', 'M0001', 38, 100000, 12, 'Home improvement', 1, '1-00-000-1002', '1002', 'BOSA000042', 'Disbursed', '2026-08-03 10:00:00', 100000, 100000, 6618.56, 8884.88, 76108.02, '2026-09-01'),
('EL:2026:09:00002:M', '09', 'M0003', 41, 20000, 6, 'Hospital bill', 2, '1-00-000-1002', '1001', 'BOSA000042', 'Disbursed', '2026-09-18 12:00:00', 20000, 20000, 1800, 3633.33, 13333.34, '2026-10-01'),
('NL:2026:11:00003:M', '11', 'M0005', 35, 30000, 10, 'Good repayment record', 1, '1-00-000-1002', '1001', 'BOSA000042', 'Appraised', '2026-11-25 10:00:00', 0, 0, 0, 0, 0, NULL);

INSERT INTO SavingSchemes (SchemeCode, SchemeName, Busy) VALUES
('DEP', 'Member Deposits', 'YES'),
('SHA', 'Share Capital', 'YES');

INSERT INTO MemberStatement (DBName, MonthCode, Employer_No, Payroll_No, SchemeCode, Reference_Code, Document_Number, Document_Date, ActivityRef, Reference_Name, Period, Transaction_Date, Share_Dr, Share_Cr, Loan_Dr, Loan_Cr, Interest_Dr, Interest_Cr) VALUES
('BOSA000041', '01', 'EMP01', 'M0001', 'DEP', NULL, 'BF-0001', '2025-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2025-01-01', 0, 25000, 0, 0, 0, 0),
('BOSA000041', '06', 'EMP01', 'M0001', 'DEP', NULL, 'RCP-25110', '2025-06-30', 'RECEIPT', 'Monthly deposit', '06', '2025-06-30', 0, 10000, 0, 0, 0, 0),
('BOSA000041', '12', 'EMP01', 'M0001', 'DEP', NULL, 'RCP-25300', '2025-12-31', 'RECEIPT', 'Monthly deposit', '12', '2025-12-31', 0, 10000, 0, 0, 0, 0),
('BOSA000041', '01', 'EMP01', 'M0001', 'SHA', NULL, 'BF-0001', '2025-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2025-01-01', 0, 20000, 0, 0, 0, 0),
('BOSA000042', '01', 'EMP01', 'M0001', 'DEP', NULL, 'BF-0001', '2026-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2026-01-01', 0, 45000, 0, 0, 0, 0),
('BOSA000042', '01', 'EMP01', 'M0001', 'DEP', NULL, 'RCP-26001', '2026-01-31', 'RECEIPT', 'Monthly deposit', '01', '2026-01-31', 0, 5000, 0, 0, 0, 0),
('BOSA000042', '02', 'EMP01', 'M0001', 'DEP', NULL, 'RCP-26014', '2026-02-28', 'RECEIPT', 'Monthly deposit', '02', '2026-02-28', 0, 5000, 0, 0, 0, 0),
('BOSA000042', '10', 'EMP01', 'M0001', 'DEP', NULL, 'PV-26031', '2026-10-31', 'PAYMENT', 'Partial refund of deposits', '10', '2026-10-31', 3000, 0, 0, 0, 0, 0),
('BOSA000042', '01', 'EMP01', 'M0001', 'SHA', NULL, 'BF-0001', '2026-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2026-01-01', 0, 20000, 0, 0, 0, 0),
('BOSA000042', '08', 'EMP01', 'M0001', NULL, 'NL:2026:08:00001:M', 'JV-26045', '2026-08-15', 'JOURNAL', 'Loan disbursement', '08', '2026-08-15', 0, 0, 100000, 0, 0, 0),
('BOSA000042', '09', 'EMP01', 'M0001', NULL, 'NL:2026:08:00001:M', 'RCP-26201', '2026-09-30', 'RECEIPT', 'Loan repayment', '09', '2026-09-30', 0, 0, 0, 7884.88, 1000.00, 1000.00),
('BOSA000042', '10', 'EMP01', 'M0001', NULL, 'NL:2026:08:00001:M', 'RCP-26233', '2026-10-31', 'RECEIPT', 'Loan repayment', '10', '2026-10-31', 0, 0, 0, 7963.73, 921.15, 921.15),
('BOSA000042', '11', 'EMP01', 'M0001', NULL, 'NL:2026:08:00001:M', 'RCP-26266', '2026-11-30', 'RECEIPT', 'Loan repayment', '11', '2026-11-30', 0, 0, 0, 8043.37, 841.51, 841.51),
('BOSA000042', '01', NULL, 'M0002', 'DEP', NULL, 'BF-0002', '2026-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2026-01-01', 0, 8000, 0, 0, 0, 0),
('BOSA000042', '03', NULL, 'M0002', 'DEP', NULL, 'RCP-26052', '2026-03-31', 'RECEIPT', 'Monthly deposit', '03', '2026-03-31', 0, 2000, 0, 0, 0, 0),
('BOSA000042', '01', NULL, 'M0003', 'DEP', NULL, 'BF-0003', '2026-01-01', 'BALANCE B/F', 'Balance brought forward', '01', '2026-01-01', 0, 12000, 0, 0, 0, 0),
('BOSA000042', '09', NULL, 'M0003', NULL, 'EL:2026:09:00002:M', 'JV-26050', '2026-09-20', 'JOURNAL', 'Loan disbursement', '09', '2026-09-20', 0, 0, 20000, 0, 1800, 0),
('BOSA000042', '10', NULL, 'M0003', NULL, 'EL:2026:09:00002:M', 'RCP-26240', '2026-10-31', 'RECEIPT', 'Loan repayment', '10', '2026-10-31', 0, 0, 0, 3333.33, 0, 300),
('BOSA000042', '11', NULL, 'M0003', NULL, 'EL:2026:09:00002:M', 'RCP-26270', '2026-11-30', 'RECEIPT', 'Loan repayment', '11', '2026-11-30', 0, 0, 0, 3333.33, 0, 300);

INSERT INTO AccountsList (SysCode, UserCode, AccountName, SubOf, Busy) VALUES
('1', '1', 'ASSETS', NULL, 'YES'),
('1-00', '1-00', 'CURRENT ASSETS', '1', 'YES'),
('1-00-000', '1-00-000', 'LOANS AND CASH', '1-00', 'YES'),
('1-00-000-1002', '1002', 'Member Loans', '1-00-000', 'YES'),
('1-00-000-1101', '1101', 'Cash at Bank', '1-00-000', 'YES'),
('2', '2', 'LIABILITIES AND EQUITY', NULL, 'YES'),
('2-00', '2-00', 'MEMBER FUNDS', '2', 'YES'),
('2-00-000', '2-00-000', 'MEMBER SAVINGS', '2-00', 'YES'),
('2-00-000-2001', '2001', 'Member Deposits', '2-00-000', 'YES'),
('2-00-000-2002', '2002', 'Share Capital', '2-00-000', 'YES'),
('2-01', '2-01', 'OTHER LIABILITIES AND RESERVES', '2', 'NO'),
('2-01-000', '2-01-000', 'PAYABLES AND RESERVES', '2-01', 'NO'),
('2-01-000-2101', '2101', 'Excise Duty Payable', '2-01-000', 'NO'),
('2-01-000-2201', '2201', 'Surplus And Loss B/F', '2-01-000', 'NO'),
('3', '3', 'INCOME', NULL, 'YES'),
('3-00', '3-00', 'OPERATING INCOME', '3', 'YES'),
('3-00-000', '3-00-000', 'LOAN INCOME', '3-00', 'YES'),
('3-00-000-3001', '3001', 'Interest on Loans', '3-00-000', 'YES'),
('4', '4', 'EXPENSES', NULL, 'NO'),
('4-00', '4-00', 'OPERATING EXPENSES', '4', 'NO'),
('4-00-000', '4-00-000', 'ADMINISTRATION', '4-00', 'NO'),
('4-00-000-4001', '4001', 'Staff Costs', '4-00-000', 'NO');

INSERT INTO InterfaceAccounts (InterfaceName, ModuleName, SysCode) VALUES
('Excise Duty', 'BOSA', '2-01-000-2101'),
('Surplus And Loss BF', 'BOSA', '2-01-000-2201'),
('Member Loans', 'BOSA', '1-00-000-1002');

-- One balance row per account and month of every year, then the November 2026 balances (each
-- account's amount is also in its ancestors).
INSERT INTO chartAccounts (DBName, MonthName, SysCode, Balance) SELECT m.DBName, m.MonthName, a.SysCode, 0 FROM FinancialMonths m CROSS JOIN AccountsList a;
UPDATE chartAccounts SET Balance = 89441.36 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode = '1-00-000-1002';
UPDATE chartAccounts SET Balance = 86422.30 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode = '1-00-000-1101';
UPDATE chartAccounts SET Balance = 175863.66 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode IN ('1', '1-00', '1-00-000');
UPDATE chartAccounts SET Balance = 125000 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode = '2-00-000-2001';
UPDATE chartAccounts SET Balance = 50000 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode = '2-00-000-2002';
UPDATE chartAccounts SET Balance = 175000 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode IN ('2', '2-00', '2-00-000');
UPDATE chartAccounts SET Balance = 5163.66 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode IN ('3', '3-00', '3-00-000', '3-00-000-3001');
UPDATE chartAccounts SET Balance = 4300 WHERE DBName = 'BOSA000042' AND MonthName = 'November' AND SysCode IN ('4', '4-00', '4-00-000', '4-00-000-4001');

-- The brought-forward line of every account for each month of 2026 and 2027.
INSERT INTO OtherTransactions (DBName, MonthCode, SysCode, Module, UserCode, AccountName, Activity, Period, Debit, Credit, Description, UserID) SELECT m.DBName, m.MonthCode, a.SysCode, 'BOSA', a.UserCode, a.AccountName, 'BALANCE B/F', m.MonthCode, 0, 0, 'Balance brought forward', 'SYSTEM' FROM FinancialMonths m CROSS JOIN AccountsList a WHERE m.DBName IN ('BOSA000042', 'BOSA000043');
